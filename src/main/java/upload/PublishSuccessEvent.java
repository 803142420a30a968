package upload;

/**
 * Posted when a publish finished.
 */
public class PublishSuccessEvent {
}
