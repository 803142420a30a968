package event;

/**
 * Posted when a publish task was created.
 */
public class PublishTaskEvent {
}
