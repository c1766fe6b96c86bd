/*
 * Glide bitmap target, used by ImageLoaderUtils.loadCircular, that shows each loaded bitmap with
 * its corners rounded by a fixed radius rather than clipped to a circle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

final class CircularRadiusBitmapTarget extends BitmapImageViewTarget {
	final Context context;
	/**
	 * Corner radius in pixels, applied unchanged to every bitmap; for example, 8 rounds each
	 * corner with an 8-pixel arc.
	 */
	final int radius;
	final ImageView imageView;

	CircularRadiusBitmapTarget(ImageView view, Context context, int radius, ImageView imageView) {
		super(view);

		this.context = context;
		this.radius = radius;
		this.imageView = imageView;
	}

	@Override
	protected final void setResource(Bitmap bitmap) {
		RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);

		// A radius of zero or less removes the shader; an unchanged radius skips the redraw.
		circularBitmapDrawable.setCornerRadius(this.radius);

		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
