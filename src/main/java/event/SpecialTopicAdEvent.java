package event;

/**
 * Asks the special-topic screen to show its ad again.
 */
public class SpecialTopicAdEvent {
}
