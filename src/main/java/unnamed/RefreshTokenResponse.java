/*
 * Carries only an access token; unlike LoginResponse, it has no refreshToken field.
 */
package unnamed;

/**
 * Answer to the refresh call: the new access token.
 */
public final class RefreshTokenResponse {
    public String token;
}
