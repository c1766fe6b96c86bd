/*
 * Asynchronous request for the full category list, which is delivered as a list through the
 * callback.
 */
package unnamed;

import java.util.List;

public interface CategoryApi {

    void getAllCategories(Object tag, TaskCallback<List<CategoryResponse>, ApiError> callback);
}
