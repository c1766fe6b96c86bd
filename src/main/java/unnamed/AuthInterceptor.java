package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored token as an Authorization header to outgoing requests. A header the caller
 * already set is never replaced.
 */
final class AuthInterceptor implements Interceptor {
	final ApiClient holder;

	AuthInterceptor(ApiClient apiClient) {
		holder = apiClient;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Request originalRequest = chain.request();

		// If a token is stored and the request has no authorization header yet,
		// add one with the token from the token store
		if (TextUtils.isEmpty(holder.store.getToken()) || !TextUtils.isEmpty(originalRequest.header("Authorization"))) {
			return chain.proceed(originalRequest);
		} else {
			Request newRequest = originalRequest.newBuilder()
					.header("Authorization", String.format("Token %s", holder.store.getToken()))
					.method(originalRequest.method(), originalRequest.body())
					.build();
			return chain.proceed(newRequest);
		}
	}
}
