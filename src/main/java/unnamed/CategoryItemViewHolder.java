package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A category row: image and title; a tap opens the category's series.
 */
public final class CategoryItemViewHolder extends BaseViewHolder<ItemModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final BelnoRoTextView titleView;
    private final ModelCallback callback;
    private ItemModel item;

    public CategoryItemViewHolder(View itemView, ModelCallback callback) {
        super(itemView);
        this.callback = callback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(ItemModel item) {
        this.item = item;
        titleView.setText(item.title);
        ImageLoaderUtils.loadCircular(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray,
                itemView.getResources().getDimensionPixelSize(R.dimen.list_spacing));
    }

    @Override
    public final void onClick(View v) {
        if (callback != null && item != null) {
            callback.showModel(item);
        }
    }
}
