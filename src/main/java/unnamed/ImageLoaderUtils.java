package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class ImageLoaderUtils {
	/**
	 * The same resource id serves as placeholder and error image. A failed load looks like the
	 * loading state.
	 */
	public static void load(Context context, ImageView imageView, String uri, int backgroundColorResourceId) {
		ImageLoader.with(context)
				.load(uri)
				.placeholder(backgroundColorResourceId)
				.error(backgroundColorResourceId)
				.into(imageView);
	}

	/**
	 * Loads as a bitmap so the target can round its corners with the given radius.
	 */
	public static void loadCircular(Context context, ImageView imageView, String uri, int backgroundColorResourceId, int radius) {
		ImageLoader.with(context)
				.load(uri)
				.asBitmap()
				.placeholder(backgroundColorResourceId)
				.error(backgroundColorResourceId)
				.into(new CircularRadiusBitmapTarget(imageView, context, radius, imageView));
	}
}
