/*
 * Registration payload: msisdn, received code, password and repeated password, each stored once by
 * the constructor in that argument order.
 */
package unnamed;

public final class RegisterRequest {
    private String code;
    private String msisdn;
    private String password;
    private String repeatPassword;

    public RegisterRequest(String msisdn, String code, String password, String repeatPassword) {
        this.msisdn = msisdn;
        this.code = code;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }
}
