/*
 * Holds the phone number, code and new password for a set-password request. msisdn is the field
 * inherited from BaseMsisdnRequest.
 */
package unnamed;

public final class SetPasswordRequest extends BaseMsisdnRequest {
    private String code;
    private String password;

    /**
     * Stores all three arguments as given, nulls included.
     */
    public SetPasswordRequest(String msisdn, String code, String password) {
        this.msisdn = msisdn;
        this.code = code;
        this.password = password;
    }
}
