/*
 * Plain enum with one constant per dialog button and no fields or methods.
 */
package unnamed;

/**
 * The button a dialog was answered with.
 */
public enum ResultCode {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
