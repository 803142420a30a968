package event;

/**
 * Asks the column whose channel tag is tag to scroll up and reload.
 */
public class TabRefreshEvent {
    private final String tag;

    public TabRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
