/*
 * The three values are distinct small ints; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * The kinds of failure ApiException turns into an ApiError. Int constants, as ApiException keeps
 * the type in an int and switches on it.
 */
public final class ApiErrorType {
    public static final int HTTP = 0;
    public static final int NETWORK = 1;
    public static final int UNKNOWN = 2;

    private ApiErrorType() {
    }
}
