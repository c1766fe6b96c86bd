/*
 * Payload holding one refresh token, set once by the constructor.
 */
package unnamed;

public final class RefreshTokenRequest {
    private String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
