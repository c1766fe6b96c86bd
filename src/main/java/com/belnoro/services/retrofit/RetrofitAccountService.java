/*
 * Declares the Retrofit endpoints for signing in, managing passwords, registering and reading the
 * profile. Retrofit builds the implementation, and each method returns an unstarted Call that the
 * caller runs with execute or enqueue. Body arguments are serialized by the configured converter,
 * and Void calls report only success or failure.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ChangePasswordRequest;
import unnamed.MsisdnRequest;
import unnamed.VerifyCodeRequest;
import unnamed.LoginRequest;
import unnamed.MsisdnOnlyRequest;
import unnamed.RegisterRequest;
import unnamed.SetNickNameRequest;
import unnamed.SetPasswordRequest;
import unnamed.LoginResponse;
import unnamed.ContentPageResponse;
import unnamed.ContentSeriesPageResponse;
import unnamed.ProfileResponse;
import unnamed.PurchaseListResponse;

public interface RetrofitAccountService {


    /**
     * The rememberMe flag is sent as the remindme query parameter, so true gives
     * auth/login/msisdn?remindme=true, while the code itself goes in the body.
     */
    @POST("auth/login/msisdn")
    Call<LoginResponse> loginByCode(@Query("remindme") boolean rememberMe, @Body VerifyCodeRequest request);


    @POST("auth/login/password")
    Call<LoginResponse> loginByPassword(@Query("remindme") boolean rememberMe, @Body LoginRequest request);


    @POST("auth/login/password/reset")
    Call<Void> resetPassword(@Body RegisterRequest request);


    @POST("auth/login/password/change")
    Call<Void> changePassword(@Body ChangePasswordRequest request);


    @POST("auth/login/password/forgot")
    Call<Void> forgotPassword(@Body MsisdnRequest request);


    @POST("auth/login/password/set")
    Call<Void> setPassword(@Body SetPasswordRequest request);


    @POST("auth/Register")
    Call<Void> signUp(@Body MsisdnOnlyRequest request);


    @POST("profile/nickname/set")
    Call<Void> setNickName(@Body SetNickNameRequest request);


    @GET("profile")
    Call<ProfileResponse> getProfile();

    /**
     * Type, page and pageSize are sent as query parameters. The paged endpoints below take the
     * same page and pageSize pair.
     */
    @GET("profile/purchases")
    Call<PurchaseListResponse> getAllPurchases(@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("profile/purchases/contents")
    Call<ContentPageResponse> getPurchasedContents(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("profile/purchases/contentSeries")
    Call<ContentSeriesPageResponse> getPurchasedContentSeries(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("profile/bookmarks")
    Call<ContentPageResponse> getBookmarks(@Query("page") int page, @Query("pageSize") int pageSize);

}
