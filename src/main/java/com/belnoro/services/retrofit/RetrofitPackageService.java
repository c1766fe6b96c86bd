/*
 * Declares Retrofit endpoints listing the active packages and the user's packages, each parsed as
 * a list.
 */
package com.belnoro.services.retrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.PackageResponse;

public interface RetrofitPackageService {

    @GET("package/actives")
    Call<List<PackageResponse>> getActivePackages();


    @GET("package/userPackages")
    Call<List<PackageResponse>> getUserPackages();

}
