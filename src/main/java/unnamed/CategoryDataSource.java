/*
 * Loads every category in a single request and maps each response to an ItemModel of id, title and
 * image.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * All categories, in one page.
 */
public final class CategoryDataSource extends DataSource<ItemModel> implements TaskCallback<List<CategoryResponse>, ApiError> {

    public CategoryDataSource(List<ItemModel> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        // page is ignored because the whole list comes back at once; this source is passed as both
        // owner and callback.
        getApp().getCategoryApi().getAllCategories(this, this);
    }

    @Override
    public final void onSuccess(List<CategoryResponse> response) {
        final List<ItemModel> categories = new ArrayList<ItemModel>();
        // A null body gives an empty list rather than a failure.
        if (response != null) {
            for (CategoryResponse category : response) {
                categories.add(new ItemModel(category.id, category.title, category.imageUrl));
            }
        }
        deliver(categories, false);
    }
}
