/*
 * Carries a password change for one msisdn: old password, new password and its confirmation, each
 * set once by the constructor.
 */
package unnamed;

public final class ChangePasswordRequest {
    private String confirmPassword;
    private String msisdn;
    private String newPassword;
    private String oldPassword;

    public ChangePasswordRequest(String msisdn, String oldPassword, String newPassword, String confirmPassword) {
        this.msisdn = msisdn;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
