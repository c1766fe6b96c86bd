/*
 * Declares two Retrofit endpoints that post to the same cancelPackage path. They differ only in
 * the response type the reply is parsed into.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.CancelContentSerieResponse;
import unnamed.PackageResponse;

public interface RetrofitPurchaseService {


    @POST("purchase/cancelPackage/{packageId}")
    Call<CancelContentSerieResponse> cancelContentSerie(@Path(value = "packageId") Integer packageId);


    @POST("purchase/cancelPackage/{packageId}")
    Call<PackageResponse> cancelPackage(@Path(value = "packageId") Integer packageId);

}
