/*
 * Carries one navigation request: the type picks the screen or step, and args is an untyped array
 * whose meaning depends on that type.
 */
package unnamed;

/**
 * Asks MainActivity for an account screen (or, for NOT_ACTIVATED / NOT_LOGGED_IN, to go on once
 * the user has logged in). args carry the screen's arguments: the msisdn for ACTIVATION and
 * FORGOT_CODE; the LoginResponse and the code for RESET_PASSWORD.
 */
public final class AuthNavigationEvent {
    public enum Type {
        NOT_ACTIVATED, NOT_LOGGED_IN, TERMS_AND_CONDITION, REGISTRATION, FORGOT_PASSWORD, ACTIVATION,
        FORGOT_CODE, RESET_PASSWORD, POST_LOGIN
    }

    public final Type type;
    public final Object[] args;

    /**
     * args may be empty; a receiver must cast each element by its position for the given type.
     */
    public AuthNavigationEvent(Type type, Object... args) {
        this.type = type;
        this.args = args;
    }
}
