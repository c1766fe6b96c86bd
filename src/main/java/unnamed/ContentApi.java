package unnamed;

/**
 * Bookmark operations. Success carries no body.
 */
public interface ContentApi {

    void addBookmark2(Integer contentId, Object tag, TaskCallback<Void, ApiError> callback);

    void removeBookmark2(Integer contentId, Object tag, TaskCallback<Void, ApiError> callback);
}
