/*
 * Declares Retrofit endpoints for search, sending an activation serial number and paging through
 * producers.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ActivationRequest;
import unnamed.ProducerListResponse;
import unnamed.SearchResponse;

public interface RetrofitGeneralService {

    /**
     * The type is a boxed Integer, so passing null drops it from the query string.
     */
    @GET("search")
    Call<SearchResponse> search(@Query("query") String query, @Query("type") Integer type, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("apk/serialNumber")
    Call<Void> sendSerialNumber(@Body ActivationRequest request);


    @GET("home/producer")
    Call<ProducerListResponse> getMoreProducers(@Query("page") int page, @Query("pageSize") int pageSize);

}
