package unnamed;

/**
 * Posted when the user logs in or out, so screens that depend on it refresh.
 */
public final class UserStateChangedEvent {
}
