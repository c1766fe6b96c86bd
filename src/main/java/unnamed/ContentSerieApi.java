/*
 * Queries for content series: home sections chosen by key, series by category, related series, the
 * parts of a series, one series' detail and its comments. Each query takes page and pageSize where
 * it accepts them. setComment posts a comment. Results and errors arrive through the TaskCallback.
 */
package unnamed;

public interface ContentSerieApi {
	void getHomeContentSeries(String homeKey, int page, int pageSize, Object tag, TaskCallback<ContentSeriesPageResponse, ApiError> callback);

	void getContentSeriesByCategory(Integer categoryId, int page, int pageSize, Object tag,
		TaskCallback<ContentSeriesPageResponse, ApiError> callback);

	void getRelatedContentSeries(Integer serieId, int page, int pageSize, Object tag,
		TaskCallback<ContentSeriesPageResponse, ApiError> callback);

	void getContentSerieParts(Integer serieId, Integer excludedContentId, int page, int pageSize, Object tag,
		TaskCallback<ContentPageResponse, ApiError> callback);

	void getContentSerieDetail(Integer serieId, Integer contentId, Integer excludedContentId, Object tag,
		TaskCallback<ContentSerieDetailResponse, ApiError> callback);

	void getContentSerieComments(Integer serieId, int page, int pageSize, Object tag,
		TaskCallback<CommentListResponse, ApiError> callback);

	void setComment(Integer serieId, String body, Object tag, TaskCallback<Void, ApiError> callback);
}
