/*
 * Glide bitmap target that shows each loaded bitmap clipped to a circle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircularBitmapTarget extends BitmapImageViewTarget {
	final Context context;
	final ImageView imageView;

	/**
	 * The drawable is set on imageView, while view is only the target that the superclass manages.
	 */
	public CircularBitmapTarget(ImageView view, Context context, ImageView imageView) {
		super(view);

		this.context = context;
		this.imageView = imageView;
	}

	@Override
	protected final void setResource(Bitmap bitmap) {
		// A new drawable is built for each bitmap, using the context's resources so that its
		// density matches the display.
		RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
		// Clips to a circle: the radius follows the bitmap size and the shader is attached.
		circularBitmapDrawable.setCircular(true);

		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
