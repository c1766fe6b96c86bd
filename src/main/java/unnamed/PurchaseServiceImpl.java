/*
 * Implements PurchaseApi. Each method passes only the id to ApiClient's generated purchase service
 * and hands the Call to RequestTracker.enqueue. Package cancellation returns a PackageResponse and
 * series cancellation a CancelContentSerieResponse, so each caller receives a typed body.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitPurchaseService;

import retrofit2.Call;

public final class PurchaseServiceImpl extends ApiClient<RetrofitPurchaseService> implements PurchaseApi {
    public PurchaseServiceImpl(Store tokenStore) {
        super(tokenStore, RetrofitPurchaseService.class);
    }


    @Override
    public final void cancelPackage(Integer packageId, Object tag, TaskCallback<PackageResponse, ApiError> callback) {
        Call<PackageResponse> call = service.cancelPackage(packageId);
        RequestTracker.enqueue(call, callback, tag);
    }

    @Override
    public final void cancelContentSerie(Integer contentSerieId, Object tag, TaskCallback<CancelContentSerieResponse, ApiError> callback) {
        Call<CancelContentSerieResponse> call = service.cancelContentSerie(contentSerieId);
        RequestTracker.enqueue(call, callback, tag);
    }
}
