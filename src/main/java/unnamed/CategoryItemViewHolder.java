/*
 * Reuses the series tile's layout and click handling and overrides only how the image is loaded,
 * passing the list spacing dimension to loadCircular.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;

/**
 * A category row: as a content series tile, with a round-cornered image; a tap opens the
 * category's series.
 */
public final class CategoryItemViewHolder extends ContentSerieItemViewHolder {

    public CategoryItemViewHolder(View itemView, ModelCallback callback) {
        super(itemView, callback);
    }

    @Override
    void loadImage(ImageView imageView, String url) {
        ImageLoaderUtils.loadCircular(itemView.getContext(), imageView, url, android.R.color.darker_gray,
                itemView.getResources().getDimensionPixelSize(R.dimen.list_spacing));
    }
}
