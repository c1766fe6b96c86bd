/*
 * Turns a failed response or a failure kind into an ApiError for callers. For HTTP failures it
 * parses the JSON error body with Gson. For the network and unknown kinds it builds fixed errors
 * whose texts come from the app's string resources. toApiError falls back to an unknown-error
 * ApiError when no error was built or its translatedMessage is empty, so it never returns null.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.belnoro.R;
import com.belnoro.core.BelnoRoApplication;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import retrofit2.Response;

/**
 * message and response are set only by the HTTP constructor; the int constructor leaves both null.
 */
public final class ApiException extends RuntimeException {
	private String message;
	private Response response;
	private int errorType;

	public ApiException(String message, Response response) {
		this(message, response, ApiErrorType.HTTP);
	}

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

		// An errorType outside these three cases leaves apiError null, so the unknown error is
		// returned below.
		switch (errorType) {
			case ApiErrorType.NETWORK:
				apiError = new ApiError(1, "network error", resources.getString(R.string.error_network));
				break;
			case ApiErrorType.UNKNOWN:
				apiError = new ApiError(2, "unknown error", resources.getString(R.string.error_unknown));
				break;
			case ApiErrorType.HTTP:
				apiError = parseErrorBody();
				break;
			default:
				break;
		}

		return apiError == null || TextUtils.isEmpty(apiError.translatedMessage)
			   ? new ApiError(2, "unknown error", resources.getString(R.string.error_unknown))
			   : apiError;
	}

	private ApiError parseErrorBody() {
		ApiError apiError;

		if (response == null || response.errorBody() == null) {
			apiError = null;
		} else {
			try {
				// string() consumes the body, so it can be read only once per response.
				// fromJson requires the error body to hold exactly one JSON document; null stays null.
				apiError = new Gson().fromJson(response.errorBody().string(), ApiError.class);
			} catch (JsonSyntaxException caughtException) {
				apiError = null;
			} catch (IOException ignored) {
				apiError = null;
			}
		}

		return apiError;
	}
}
