package event;

/**
 * Posted after the blacklist of the user changed (userapi.BlacklistApi).
 */
public class BlacklistChangedEvent {
}
