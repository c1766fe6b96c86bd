package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loading target that shows the bitmap clipped to a circle.
 */
public final class CircularBitmapTarget extends BitmapViewTarget {
	final Context context;
	final ImageView imageView;

	public CircularBitmapTarget(ImageView view, Context context, ImageView imageView) {
		super(view);

		this.context = context;
		this.imageView = imageView;
	}

	@Override
	protected final void onBitmapLoaded(Bitmap bitmap) {
		RoundedDrawable circularBitmapDrawable = RoundedDrawableFactory.create(context.getResources(), bitmap);
		circularBitmapDrawable.circular = true;
		circularBitmapDrawable.applyGravity = true;
		// The radius is recomputed after the flags are set. The shader is attached after that,
		// then invalidateSelf redraws.
		circularBitmapDrawable.updateCircularCornerRadius();
		circularBitmapDrawable.paint.setShader(circularBitmapDrawable.shader);
		circularBitmapDrawable.invalidateSelf();

		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
