/*
 * Declares Retrofit endpoints for browsing content series: home sections, category listings,
 * detail views, parts, comments and related series, plus posting a comment. Paged calls send page
 * and pageSize as query parameters, and each Path argument replaces its braced URL segment.
 */
package com.belnoro.services.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.TextRequest;
import unnamed.ContentDetailResponse;
import unnamed.ContentSerieDetailResponse;
import unnamed.CommentListResponse;
import unnamed.ContentPageResponse;
import unnamed.ContentSeriesPageResponse;

public interface RetrofitContentSerieService {

    /**
     * The sectionKey is inserted as a path segment, so key "new" with page 1 and pageSize 20
     * requests home/ContentSerie/new?page=1&pageSize=20.
     */
    @GET("home/ContentSerie/{sectionKey}")
    Call<ContentSeriesPageResponse> getHomeContentSeries(@Path(value = "sectionKey") String sectionKey, @Query("page") int page, @Query("pageSize") int pageSize);



    @GET("contentSerie/{subCategoryId}")
    Call<ContentSeriesPageResponse> getContentSeriesByCategory(@Path(value = "subCategoryId") Integer subCategoryId, @Query("page") int page, @Query("pageSize") int pageSize);



    /**
     * The series id fills the path and contentId goes into the query. Retrofit omits a Query
     * parameter whose value is null, so a null contentId adds nothing to the URL.
     */
    @GET("content/{contentSerieId}")
    Call<ContentDetailResponse> getContentDetail(@Path(value = "contentSerieId") Integer contentSerieId, @Query("contentId") Integer contentId);

    /**
     * Same path id as getContentDetail but on the all path, with an extra excludedContentId query.
     * Either id left null is dropped from the URL.
     */
    @GET("content/{contentSerieId}/all")
    Call<ContentSerieDetailResponse> getContentSerieDetail(@Path(value = "contentSerieId") Integer contentSerieId, @Query("contentId") Integer contentId, @Query("excludedContentId") Integer excludedContentId);

    /**
     * The excludedContentId is added next to the paging parameters, and a null value leaves it
     * out.
     */
    @GET("contentSerie/{contentSerieId}/parts")
    Call<ContentPageResponse> getContentSerieParts(@Path(value = "contentSerieId") Integer contentSerieId, @Query("excludedContentId") Integer excludedContentId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("contentSerie/{contentSerieId}/comments")
    Call<CommentListResponse> getContentSerieComments(@Path(value = "contentSerieId") Integer contentSerieId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("contentSerie/{contentSerieId}/related")
    Call<ContentSeriesPageResponse> getRelatedContentSeries(@Path(value = "contentSerieId") Integer contentSerieId, @Query("page") int page, @Query("pageSize") int pageSize);



    /**
     * The comment text travels in the body as a TextRequest. The reply body is ignored because the
     * result type is Void.
     */
    @POST("contentSerie/{contentSerieId}/comment/post")
    Call<Void> setComment(@Path(value = "contentSerieId") Integer contentSerieId, @Body TextRequest request);

}
