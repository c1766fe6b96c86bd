/*
 * OkHttp authenticator that exchanges the refresh token for a new access token and retries the
 * request with that token. If the Store's refresh token is empty, it is first loaded from
 * preferences. The refresh runs synchronously on the calling thread through a separate Retrofit
 * instance, whose base URL can be overridden by a system property.
 */
package unnamed;

import android.text.TextUtils;

import com.belnoro.services.retrofit.RetrofitAuthorizationService;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class TokenAuthenticator implements Authenticator {
	final ApiClient holder;

	private TokenAuthenticator(ApiClient apiClient) {
		holder = apiClient;
	}

	TokenAuthenticator(ApiClient apiClient, byte unused) {
		this(apiClient);
	}

	@Override
	public final Request authenticate(Route route, Response response) throws IOException {
		Store store = holder.store;
		if (TextUtils.isEmpty(store.refreshToken)) {
			store.refreshToken = store.appPreferences.getString(AppPreferences.refreshTokenKey, null);
		}
		String refreshToken = store.refreshToken;

		RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(refreshToken);
		// Because the token is cleared before the refresh, a failed refresh leaves no token in the
		// store.
		holder.store.setToken(null);
		RefreshTokenResponse refreshTokenResponse = new Retrofit.Builder().baseUrl(System.getProperty("belnoro.refresh.url", "https://api.video.example/api/"))
				.addConverterFactory(GsonConverterFactory.create())
				.build()
				.create(RetrofitAuthorizationService.class)
				.authorize(refreshTokenRequest)
				.execute()
				.body();

		if (refreshTokenResponse != null) {
			String accessToken = refreshTokenResponse.token;

			if (!TextUtils.isEmpty(accessToken)) {
				holder.store.setToken(accessToken);

				return response.request().newBuilder()
						.header("Authorization", String.format("Token %s", accessToken))
						.build();
			}
		}

		// Returning null tells OkHttp to stop retrying and to deliver the failed response.
		return null;
	}
}
