package unnamed;

/**
 * Content-series operations. The paged calls take a page number and page size. Results arrive
 * through the callback.
 */
public interface ContentSerieApi {
	void getHomeContentSeries2(String homeKey, int page, int pageSize, Object tag, TaskCallback<ContentSeriesPageResponse, ApiError> callback);

	void getContentSeriesByCategory2(Integer categoryId, int page, int pageSize, Object tag,
		TaskCallback<ContentSeriesPageResponse, ApiError> callback);

	void getRelatedContentSeries2(Integer serieId, int page, int pageSize, Object tag,
		TaskCallback<ContentSeriesPageResponse, ApiError> callback);

	void getContentSerieParts2(Integer serieId, Integer languageId, int page, int pageSize, Object tag,
		TaskCallback<ContentPageResponse, ApiError> callback);

	/**
	 * contentId picks one part within the series for the detail view.
	 */
	void getContentSerieDetail2(Integer serieId, Integer contentId, Integer languageId, Object tag,
		TaskCallback<ContentSerieDetailResponse, ApiError> callback);

	void getContentSerieComments2(Integer serieId, int page, int pageSize, Object tag,
		TaskCallback<CommentListResponse, ApiError> callback);

	void setComment2(Integer serieId, String body, Object tag, TaskCallback<Void, ApiError> callback);
}
