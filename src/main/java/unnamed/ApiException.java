package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.belnoro.core.BelnoRoApplication;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Response;

/**
 * Carries an HTTP error response or an error type, and turns it into an ApiError for callbacks.
 */
public final class ApiException extends RuntimeException {
	private String message;
	private Response response;
	private int errorType;

	/**
	 * HTTP errors keep the response so the server's error body can be parsed later.
	 */
	public ApiException(String message, Response response) {
		this(message, response, ApiErrorType.HTTP);
	}

	/**
	 * Used for NETWORK and UNKNOWN errors, which have no message or response.
	 */
	public ApiException(int errorType) {
		this(null, null, errorType);
	}

	private ApiException(String message, Response response, int errorType) {
		this.message = message;
		this.response = response;
		this.errorType = errorType;
	}

	public final ApiError toApiError() {
		ApiError apiError = null;
		Resources resources = BelnoRoApplication.getInstance().getResources();

		switch (errorType) {
			case ApiErrorType.NETWORK:
				apiError = new ApiError(1, "network error", resources.getString(2131230932));
				break;
			case ApiErrorType.UNKNOWN:
				apiError = new ApiError(2, "unknown error", resources.getString(2131230894));
				break;
			case ApiErrorType.HTTP:
				apiError = parseErrorBody();
				break;
			default:
				break;
		}

		// Any error without a translated message, including a failed parse, falls back to the
		// generic unknown error.
		return apiError == null || TextUtils.isEmpty(apiError.translatedMessage)
			   ? new ApiError(2, "unknown error", resources.getString(2131230894))
			   : apiError;
	}

	private ApiError parseErrorBody() {
		ApiError apiError;

		// With no response or error body there is nothing to parse, and the caller falls back to
		// unknown.
		if (response == null || response.errorBody() == null) {
			apiError = null;
		} else {
			try {
				JsonMapper jsonMapper = new JsonMapper();
				// string() consumes the body, so it can be read only once per response.
				String errorBody = response.errorBody().string();
				Object parsed;
				if (errorBody == null) {
					parsed = null;
				} else {
					JsonTokenReader jsonReader = jsonMapper.newJsonReader(new StringReader(errorBody));
					parsed = jsonMapper.fromJson(jsonReader, ApiError.class);
					if (parsed != null) {
						// The error body must contain exactly one JSON document
						try {
							if (jsonReader.peek() != JsonTokenType.END_DOCUMENT) {
								throw new JsonReadException("JSON document was not fully consumed.");
							}
						} catch (JsonFormatException formatException) {
							throw new InvalidJsonException(formatException);
						} catch (IOException readException) {
							throw new JsonReadException(readException);
						}
					}
				}
				apiError = PrimitiveTypes.wrap(ApiError.class).cast(parsed);
			} catch (InvalidJsonException caughtException) {
				apiError = null;
			} catch (IOException ignored) {
				apiError = null;
			}
		}

		return apiError;
	}
}
