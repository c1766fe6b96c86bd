/*
 * Same shape as MsisdnOnlyRequest: just the inherited msisdn, set once.
 */
package unnamed;

public final class MsisdnRequest extends BaseMsisdnRequest {
    public MsisdnRequest(String msisdn) {
        this.msisdn = msisdn;
    }
}
