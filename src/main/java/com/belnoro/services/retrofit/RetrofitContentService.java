/*
 * Adds a bookmark to a content item by POST and removes it by DELETE. Both are keyed by the id in
 * the path and return no body.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitContentService {

    @POST("content/{contentId}/bookmark")
    Call<Void> addBookmark(@Path(value = "contentId") Integer contentId);


    @DELETE("content/{contentId}/bookmark/remove")
    Call<Void> removeBookmark(@Path(value = "contentId") Integer contentId);

}
