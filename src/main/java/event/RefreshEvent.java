package event;

/**
 * Asks a person page to reload its data.
 */
public class RefreshEvent {
}
