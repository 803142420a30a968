/*
 * Per-position tab callbacks: select, reselect, unselect and double click.
 */
package tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabDoubleClick(int position);
}
