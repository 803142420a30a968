package event;

/**
 * Posted when a task was added to or removed from the publish queue.
 */
public class PublishListEvent {
}
