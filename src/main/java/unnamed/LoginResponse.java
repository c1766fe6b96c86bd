/*
 * Holds the access and refresh tokens from a login. All fields are public and mutable, and msisdn
 * may be filled in after the answer arrives.
 */
package unnamed;

import java.io.Serializable;

/**
 * Answer to both logins. Serializable, as it travels in a fragment's arguments (RESET_PASSWORD).
 * passwordSet is false after a first login by SMS code, when the account has no password yet.
 */
public final class LoginResponse implements Serializable {
    public String token;
    public String refreshToken;
    public boolean passwordSet;
    /** The number the tokens belong to, when known (the forgot-password code screen fills it). */
    public String msisdn;
}
