package event;

/**
 * Posted after a payment, so wallet screens reload.
 */
public class PayResultRefreshEvent {
}
