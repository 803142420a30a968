package event;

/**
 * Posted when a saved account is removed from the login list.
 */
public class DeleteAccountEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
