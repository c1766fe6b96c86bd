package unnamed;

/**
 * The state of a purchased row's last purchase action.
 */
public final class StatusCodes {
    public static final int NONE = 0;
    public static final int PENDING = 1;
    public static final int SUCCEEDED = 2;
    public static final int FAILED = 3;

    private StatusCodes() {
    }
}
