/*
 * Implements LayoutApi. getHomeLayout takes no arguments; it gets the Call from ApiClient's
 * generated layout service and passes it, with the callback and tag, to RequestTracker.enqueue.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitLayoutService;

import retrofit2.Call;

public final class LayoutServiceImpl extends ApiClient<RetrofitLayoutService> implements LayoutApi {
	public LayoutServiceImpl(Store tokenStore) {
		super(tokenStore, RetrofitLayoutService.class);
	}

	@Override
	public final void getHomeLayout(Object tag, TaskCallback<HomeLayoutResponse, ApiError> callback) {
		Call<HomeLayoutResponse> call = service.getHomeLayout();
		RequestTracker.enqueue(call, callback, tag);
	}
}
