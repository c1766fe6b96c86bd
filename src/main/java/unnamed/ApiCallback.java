/*
 * Adapts a Retrofit callback to TaskCallback. A successful body goes to onSuccess, while an HTTP
 * error or a failure becomes an ApiError for onError. After either outcome it calls
 * RequestTracker.remove with the call and the tag. A cancelled call gets no callback and no
 * removal.
 */
package unnamed;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback<T> implements Callback<T> {
	private int retryCount;

	private TaskCallback<T, ApiError> callback;
	private Object tag;

	public ApiCallback(TaskCallback<T, ApiError> callback, Object tag) {
		this.callback = callback;
		this.tag = tag;
		this.retryCount = 0;
	}

	@Override
	public final void onResponse(Call<T> call, Response<T> response) {
		if (!call.isCanceled()) {
			if (response.isSuccessful()) {
				callback.onSuccess(response.body());
			} else {
				ApiError apiError = new ApiException(call.request().url().toString(), response).toApiError();
				callback.onError(apiError);
			}

			RequestTracker.remove(call, tag);
		}
	}

	@Override
	public final void onFailure(Call<T> call, Throwable throwable) {
		if (!call.isCanceled()) {
			ApiError apiError;

			if (throwable instanceof IOException) {
				apiError = new ApiException(ApiErrorType.NETWORK).toApiError();
			} else if (retryCount++ < 3) {
				call.clone().enqueue(this);
				return;
			} else {
				apiError = new ApiException(ApiErrorType.UNKNOWN).toApiError();
			}

			callback.onError(apiError);
			RequestTracker.remove(call, tag);
		}
	}
}
