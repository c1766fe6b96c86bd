/*
 * Holds a floating button's drawables and elevation state and leaves it to a subclass, through the
 * abstract methods, to build them and apply them to the view. The shared helpers build the white
 * oval base shape and a border drawable coloured from the design stroke colours. They also push
 * the subclass's padding to the view and to the shadow delegate. The static state arrays are the
 * drawable states a subclass can match in onStateChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.animation.Interpolator;

/**
 * Stands in for the design library's package-private FloatingActionButtonImpl in the form that
 * FloatingActionButtonLollipop extends: the drawables, elevation and padding of the button.
 */
abstract class FloatingButtonImpl {
    /**
     * Static, so every button shares this one interpolator instance.
     */
    static final Interpolator elevationInterpolator = new FastOutSlowInInterpolator();
    /**
     * statePressed and stateFocused each also require state_enabled, so a disabled button matches
     * neither; stateEmpty has no entries and so matches any state.
     */
    static final int[] statePressed = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    static final int[] stateFocused = {android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] stateEnabled = {android.R.attr.state_enabled};
    static final int[] stateEmpty = new int[0];
    final VisibilityAwareImageButton view;
    final ShadowViewDelegate shadowViewDelegate;
    Drawable contentDrawable;
    BorderDrawable borderDrawable;
    Drawable rippleDrawable;
    Drawable backgroundDrawable;
    float pressedTranslationZ;
    /**
     * Reused by every refreshPadding call instead of allocating a new Rect each time.
     */
    private final Rect tmpRect = new Rect();

    FloatingButtonImpl(VisibilityAwareImageButton view, ShadowViewDelegate shadowViewDelegate, ShadowHelper animatorCreator) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    abstract void applyBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, int rippleColor, int borderWidth);

    void setRippleColor(int rippleColor) {
        // Until a subclass sets rippleDrawable, a ripple colour passed here is ignored.
        if (rippleDrawable != null) {
            DrawableCompat.setTintList(rippleDrawable, ColorStateList.valueOf(rippleColor));
        }
    }

    abstract void onAttachedToWindow();

    abstract void onDetachedFromWindow();

    abstract void setElevation(float elevation, float pressedTranslationZ);

    abstract void onStateChanged(int[] state);

    abstract void updatePadding(Rect padding);

    abstract BorderDrawable createShapeDelegate();

    abstract GradientDrawable createShapeDrawable();

    public abstract float getElevation();

    abstract void getPadding(Rect padding);

    abstract boolean usesCompatPadding();

    /**
     * A white oval that the background tint colours.
     */
    final GradientDrawable buildShapeDrawable() {
        GradientDrawable shape = createShapeDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.WHITE);
        return shape;
    }

    final BorderDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
        Context context = view.getContext();
        // Each call makes a fresh BorderDrawable from the subclass and colours its four stroke
        // edges from the design stroke colour resources.
        BorderDrawable border = createShapeDelegate();
        border.topOuterStrokeColor = ContextCompat.getColor(context, ColorResources.design_fab_stroke_top_outer_color);
        border.topInnerStrokeColor = ContextCompat.getColor(context, ColorResources.design_fab_stroke_top_inner_color);
        border.endInnerStrokeColor = ContextCompat.getColor(context, ColorResources.design_fab_stroke_end_inner_color);
        border.endOuterStrokeColor = ContextCompat.getColor(context, ColorResources.design_fab_stroke_end_outer_color);
        border.borderWidth = borderWidth;
        // The paint stroke is a third wider than borderWidth, e.g. a borderWidth of 3 gives a
        // stroke of 3.9999.
        border.paint.setStrokeWidth(borderWidth * 1.3333f);
        border.setBorderTint(backgroundTint);
        return border;
    }

    /**
     * Recomputes the padding the shadow needs and hands it to the view.
     */
    final void refreshPadding() {
        Rect rect = tmpRect;
        // The subclass fills rect first, and updatePadding sees it before the shadow delegate
        // does, so a subclass can adjust it in between; the order of these calls matters.
        getPadding(rect);
        updatePadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
