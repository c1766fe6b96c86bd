/*
 * Adds a bookmark to, or removes one from, a single content item given by its id, asynchronously.
 */
package unnamed;

public interface ContentApi {

    void addBookmark(Integer contentId, Object tag, TaskCallback<Void, ApiError> callback);

    void removeBookmark(Integer contentId, Object tag, TaskCallback<Void, ApiError> callback);
}
