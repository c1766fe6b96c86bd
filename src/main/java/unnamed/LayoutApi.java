/*
 * Fetches the home screen layout asynchronously and delivers it through the callback.
 */
package unnamed;

public interface LayoutApi {

	void getHomeLayout(Object tag, TaskCallback<HomeLayoutResponse, ApiError> callback);
}
