/*
 * Declares the one Retrofit endpoint that fetches the home layout.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.HomeLayoutResponse;

public interface RetrofitLayoutService {

    @GET("home/app")
    Call<HomeLayoutResponse> getHomeLayout();
}
