/*
 * Declares one Retrofit endpoint that posts a refresh-token request and returns the refreshed
 * token response as an unstarted Call.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.RefreshTokenRequest;
import unnamed.RefreshTokenResponse;

public interface RetrofitAuthorizationService {
    @POST("auth/login/refresh")
    Call<RefreshTokenResponse> authorize(@Body RefreshTokenRequest request);
}
