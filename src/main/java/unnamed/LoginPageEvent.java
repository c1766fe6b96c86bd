package unnamed;

/**
 * The user agreed to log in (PurchaseController's login-required dialog): MainActivity shows the login screen.
 */
public final class LoginPageEvent {
}
