package event;

/**
 * Posted after the user's nickname changed.
 */
public class NickNameChangedEvent {
    private final String nickName;

    public NickNameChangedEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
