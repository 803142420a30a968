package tablayout;

/**
 * One tab of a tab bar: its title and its icons when selected and not.
 */
public interface TabItem {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
