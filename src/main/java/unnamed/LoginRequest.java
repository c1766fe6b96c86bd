/*
 * Login payload: the inherited msisdn plus a password, both set by the constructor.
 */
package unnamed;

public final class LoginRequest extends BaseMsisdnRequest {
    private String password;

    public LoginRequest(String msisdn, String password) {
        this.msisdn = msisdn;
        this.password = password;
    }
}
