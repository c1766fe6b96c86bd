/*
 * Implements PackageApi. Both methods take no arguments, build a Call on ApiClient's generated
 * package service, and pass it, with the callback and tag, to RequestTracker.enqueue. Both deliver
 * a List<PackageResponse>, so one callback type serves either list.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitPackageService;

import java.util.List;

import retrofit2.Call;

public final class PackageServiceImpl extends ApiClient<RetrofitPackageService> implements PackageApi {

    public PackageServiceImpl(Store tokenStore) {
        super(tokenStore, RetrofitPackageService.class);
    }


    @Override
    public final void getActivePackages(Object tag, TaskCallback<List<PackageResponse>, ApiError> callback) {
        Call<List<PackageResponse>> call = service.getActivePackages();
        RequestTracker.enqueue(call, callback, tag);
    }

    @Override
    public final void getUserPackages(Object tag, TaskCallback<List<PackageResponse>, ApiError> callback) {
        Call<List<PackageResponse>> call = service.getUserPackages();
        RequestTracker.enqueue(call, callback, tag);
    }
}
