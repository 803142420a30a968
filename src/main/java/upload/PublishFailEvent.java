package upload;

/**
 * Posted when a publish failed.
 */
public class PublishFailEvent {
}
