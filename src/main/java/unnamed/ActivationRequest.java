/*
 * Holds an activation call's msisdn, serial number, device id and PIN, set once by the constructor
 * in that argument order.
 */
package unnamed;

public final class ActivationRequest {
    private String deviceId;
    private String msisdn;
    private String pin;
    private String serialNumber;

    public ActivationRequest(String msisdn, String serialNumber, String deviceId, String pin) {
        this.msisdn = msisdn;
        this.serialNumber = serialNumber;
        this.deviceId = deviceId;
        this.pin = pin;
    }
}
