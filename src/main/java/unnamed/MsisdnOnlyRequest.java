/*
 * Request carrying only the inherited msisdn, set by the constructor.
 */
package unnamed;

public final class MsisdnOnlyRequest extends BaseMsisdnRequest {
    public MsisdnOnlyRequest(String msisdn) {
        this.msisdn = msisdn;
    }
}
