/*
 * Plain mutable holder with public fields, so Gson can fill it from an error body and ApiException
 * can build one with all three values.
 */
package unnamed;

/**
 * An error reported to TaskCallback.onError: parsed by Gson from the server's error body, or built
 * by ApiException for network and unknown errors. translatedMessage is the text shown to the user.
 */
public final class ApiError {
    public int code;
    public String message;
    public String translatedMessage;

    public ApiError(int code, String message, String translatedMessage) {
        this.code = code;
        this.message = message;
        this.translatedMessage = translatedMessage;
    }
}
