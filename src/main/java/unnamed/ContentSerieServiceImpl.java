/*
 * Implements ContentSerieApi over ApiClient's generated series service, which is built from the
 * token Store. Each method maps its arguments onto one service call and passes the resulting Call,
 * callback and tag to RequestTracker.enqueue. Only setComment wraps its text in a request body.
 * Nothing is validated or cached here, so null ids and any page values reach the service exactly
 * as given.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitContentSerieService;

import retrofit2.Call;

public final class ContentSerieServiceImpl extends ApiClient<RetrofitContentSerieService> implements ContentSerieApi {
	public ContentSerieServiceImpl(Store tokenStore) {
		super(tokenStore, RetrofitContentSerieService.class);
	}

	@Override
	public final void getHomeContentSeries(String homeKey, int page, int pageSize, Object tag,
		TaskCallback<ContentSeriesPageResponse, ApiError> callback) {
		// homeKey selects which home section is fetched and is forwarded as a string without
		// checks.
		Call<ContentSeriesPageResponse> call = service.getHomeContentSeries(homeKey, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void getContentSeriesByCategory(Integer categoryId, int page, int pageSize, Object tag,
		final TaskCallback<ContentSeriesPageResponse, ApiError> callback) {
		Call<ContentSeriesPageResponse> call = service.getContentSeriesByCategory(categoryId, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void getRelatedContentSeries(Integer serieId, int page, int pageSize, Object tag,
		TaskCallback<ContentSeriesPageResponse, ApiError> callback) {
		Call<ContentSeriesPageResponse> call = service.getRelatedContentSeries(serieId, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void getContentSerieParts(final Integer serieId, Integer excludedContentId, int page, int pageSize, Object tag,
		TaskCallback<ContentPageResponse, ApiError> callback) {
		// excludedContentId travels alongside serieId, so one content can be left out of the parts.
		Call<ContentPageResponse> call = service.getContentSerieParts(serieId, excludedContentId, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	/**
	 * Unlike getContentSerieParts, this call takes no page arguments and yields a single detail
	 * response.
	 */
	@Override
	public final void getContentSerieDetail(Integer serieId, Integer contentId, Integer excludedContentId, Object tag,
		final TaskCallback<ContentSerieDetailResponse, ApiError> callback) {
		// serieId, contentId and excludedContentId are all forwarded. Any of them may be null at this
		// layer.
		Call<ContentSerieDetailResponse> call = service.getContentSerieDetail(serieId, contentId, excludedContentId);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void getContentSerieComments(Integer serieId, int page, int pageSize, Object tag,
		TaskCallback<CommentListResponse, ApiError> callback) {
		// Comment pages use their own CommentListResponse type rather than a content page type.
		Call<CommentListResponse> call = service.getContentSerieComments(serieId, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void setComment(Integer serieId, String body, Object tag, TaskCallback<Void, ApiError> callback) {
		// The body text is wrapped in a TextRequest, while the series id goes to the service as a
		// separate argument.
		TextRequest commentRequest = new TextRequest(body);
		Call<Void> call = service.setComment(serieId, commentRequest);
		RequestTracker.enqueue(call, callback, tag);
	}
}
