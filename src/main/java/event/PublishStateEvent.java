package event;

/**
 * Posted when the state of a publish task changed (publish.PublishTask).
 */
public class PublishStateEvent {
}
