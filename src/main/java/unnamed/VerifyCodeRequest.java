/*
 * Verification payload: inherited msisdn plus the code, both set by the constructor.
 */
package unnamed;

public final class VerifyCodeRequest extends BaseMsisdnRequest {
    private String code;

    public VerifyCodeRequest(String msisdn, String code) {
        this.msisdn = msisdn;
        this.code = code;
    }
}
