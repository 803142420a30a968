package event;

/**
 * Posted when the upload progress of a publish task changed.
 */
public class PublishProgressEvent {
}
