/*
 * Creates, once and at construction, a Retrofit implementation of the service interface S for
 * subclasses to call through service. Its OkHttp client passes each request through an
 * AuthInterceptor and answers authentication challenges through a TokenAuthenticator. Both of
 * these are handed this instance.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient<S> {
    protected S service;

    public Store store;

    private Class<S> serviceClass;

    public ApiClient(Store store, Class<S> serviceClass) {
        this.serviceClass = serviceClass;
        this.store = store;

        // The base URL comes from the belnoro.api.url system property when set, otherwise from the
        // built-in default. Retrofit rejects a base URL that does not end in a slash.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(System.getProperty("belnoro.api.url", "https://api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(this);
        httpClientBuilder.addInterceptor(authInterceptor);
        httpClientBuilder.authenticator(new TokenAuthenticator(this, (byte) 0));
        OkHttpClient httpClient = httpClientBuilder.build();
        Retrofit retrofit = retrofitBuilder.client(httpClient).build();
        this.service = retrofit.create(this.serviceClass);
    }

}
