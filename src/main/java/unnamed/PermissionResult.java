/*
 * Keeps both arrays exactly as given, without copying them; grantResults[i] answers
 * permissions[i].
 */
package unnamed;

/**
 * A permission request's answer, as BaseContentActivity received it.
 */
public final class PermissionResult {
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionResult(String[] permissions, int[] grantResults) {
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
