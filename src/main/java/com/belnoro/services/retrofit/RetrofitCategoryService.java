/*
 * Declares Retrofit endpoints for all categories and for one category by id. Both parse the reply
 * as a list of CategoryResponse.
 */
package com.belnoro.services.retrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.CategoryResponse;

public interface RetrofitCategoryService {

    @GET("category/all")
    Call<List<CategoryResponse>> getAllCategories();

    @GET("category/{categoryId}")
    Call<List<CategoryResponse>> getCategoryById(@Path(value = "categoryId") Integer categoryId);

}
