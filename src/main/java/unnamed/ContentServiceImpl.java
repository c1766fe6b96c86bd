/*
 * Implements ContentApi. Each bookmark method sends only the content id through ApiClient's
 * generated content service and hands the Call to RequestTracker.enqueue. Both callbacks are typed
 * Void, so a success carries no data.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitContentService;

import retrofit2.Call;

public final class ContentServiceImpl extends ApiClient<RetrofitContentService> implements ContentApi {
    public ContentServiceImpl(Store tokenStore) {
        super(tokenStore, RetrofitContentService.class);
    }


    @Override
    public final void addBookmark(Integer contentId, Object tag, TaskCallback<Void, ApiError> callback) {
        Call<Void> call = service.addBookmark(contentId);
        RequestTracker.enqueue(call, callback, tag);
    }

    @Override
    public final void removeBookmark(Integer contentId, Object tag, TaskCallback<Void, ApiError> callback) {
        Call<Void> call = service.removeBookmark(contentId);
        RequestTracker.enqueue(call, callback, tag);
    }
}
