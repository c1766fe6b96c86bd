package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loading target that shows the bitmap with rounded corners of a fixed radius.
 */
final class CircularRadiusBitmapTarget extends BitmapViewTarget {
	final Context context;
	final int radius;
	final ImageView imageView;

	CircularRadiusBitmapTarget(ImageView view, Context context, int radius, ImageView imageView) {
		super(view);

		this.context = context;
		this.radius = radius;
		this.imageView = imageView;
	}

	@Override
	protected final void onBitmapLoaded(Bitmap bitmap) {
		RoundedDrawable circularBitmapDrawable = RoundedDrawableFactory.create(context.getResources(), bitmap);

		float radius = this.radius;
		// Changes apply only when the radius differs, which skips a needless redraw.
		if (circularBitmapDrawable.cornerRadius != radius) {
			// circular is cleared so the explicit radius takes effect.
			circularBitmapDrawable.circular = false;

			// A radius of zero or less removes the shader.
			if (RoundedDrawable.isGreaterThanZero(radius)) {
				circularBitmapDrawable.paint.setShader(circularBitmapDrawable.shader);
			} else {
				circularBitmapDrawable.paint.setShader(null);
			}

			circularBitmapDrawable.cornerRadius = radius;
			circularBitmapDrawable.invalidateSelf();
		}

		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
