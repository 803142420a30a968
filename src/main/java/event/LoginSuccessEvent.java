package event;

/**
 * Posted when a login or a register finished.
 */
public class LoginSuccessEvent {
}
