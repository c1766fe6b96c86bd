/*
 * Static Glide helpers that load an image URI into an ImageView. The given resource is shown while
 * the image loads and again if loading fails.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoaderUtils {
	public static void load(Context context, ImageView imageView, String uri, int backgroundColorResourceId) {
		Glide.with(context)
				.load(uri)
				.placeholder(backgroundColorResourceId)
				.error(backgroundColorResourceId)
				.into(imageView);
	}

	/**
	 * The image is decoded as a bitmap so that CircularRadiusBitmapTarget can round its corners by
	 * radius; imageView serves as both Glide's target and the view drawn into.
	 */
	public static void loadCircular(Context context, ImageView imageView, String uri, int backgroundColorResourceId, int radius) {
		Glide.with(context)
				.load(uri)
				.asBitmap()
				.placeholder(backgroundColorResourceId)
				.error(backgroundColorResourceId)
				.into(new CircularRadiusBitmapTarget(imageView, context, radius, imageView));
	}
}
