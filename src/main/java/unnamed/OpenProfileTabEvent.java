package unnamed;

/**
 * Asks MainActivity for the Profile tab (the login screen while logged out).
 */
public final class OpenProfileTabEvent {
}
