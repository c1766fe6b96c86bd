/*
 * Implements GeneralApi with ApiClient's generated general service. Each method builds one Call
 * and passes it, with the callback and tag, to RequestTracker.enqueue.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitGeneralService;

import retrofit2.Call;

public final class GeneralServiceImpl extends ApiClient<RetrofitGeneralService> implements GeneralApi {
	public GeneralServiceImpl(Store tokenStore) {
		super(tokenStore, RetrofitGeneralService.class);
	}

	@Override
	public final void getMoreProducers(int page, int pageSize, Object tag, TaskCallback<ProducerListResponse, ApiError> callback) {
		Call<ProducerListResponse> call = service.getMoreProducers(page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void search(String query, int page, int pageSize, Object tag, TaskCallback<SearchResponse, ApiError> callback) {
		// Search always sends FilterType.ALL.value, so callers cannot narrow the results by type
		// through this method.
		Call<SearchResponse> call = service.search(query, FilterType.ALL.value, page, pageSize);
		RequestTracker.enqueue(call, callback, tag);
	}

	@Override
	public final void sendSerialNumber(String msisdn, String serialNumber, String deviceId, String pin, Object tag,
		TaskCallback<Void, ApiError> callback) {
		// The four strings go into ActivationRequest unchanged and in parameter order.
		ActivationRequest request = new ActivationRequest(msisdn, serialNumber, deviceId, pin);
		Call<Void> call = service.sendSerialNumber(request);
		RequestTracker.enqueue(call, callback, tag);
	}
}
