/*
 * Implements CategoryApi with ApiClient's generated category service. getAllCategories takes no
 * filter or paging arguments; it builds the Call and passes it, with the callback and tag, to
 * RequestTracker.enqueue.
 */
package unnamed;

import com.belnoro.services.retrofit.RetrofitCategoryService;

import java.util.List;

import retrofit2.Call;

public final class CategoryServiceImpl extends ApiClient<RetrofitCategoryService> implements CategoryApi {
    public CategoryServiceImpl(Store tokenStore) {
        super(tokenStore, RetrofitCategoryService.class);
    }


    @Override
    public final void getAllCategories(Object tag, TaskCallback<List<CategoryResponse>, ApiError> callback) {
        Call<List<CategoryResponse>> call = service.getAllCategories();
        RequestTracker.enqueue(call, callback, tag);
    }
}
