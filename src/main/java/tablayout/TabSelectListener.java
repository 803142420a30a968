/*
 * Tab callbacks for a tab being selected or reselected.
 */
package tablayout;

public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
