/*
 * Handles the background, ripple, elevation and padding of a floating action button on API 21 and
 * later. applyBackground builds a tinted shape, an optional border layer under it and a
 * RippleDrawable around both, and hands the ripple to the shadow delegate. setElevation sets
 * elevation and translation Z directly on API 21, or installs a StateListAnimator on later
 * versions. When the delegate has compat padding enabled, getPadding sizes insets from elevation
 * plus pressedTranslationZ and the delegate's radius, and updatePadding wraps the ripple in an
 * InsetDrawable.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

@TargetApi(21)
public final class FloatingActionButtonLollipop extends FloatingButtonImpl {
    private InsetDrawable insetDrawable;

    public FloatingActionButtonLollipop(VisibilityAwareImageButton viewDelegate, ShadowViewDelegate shadowViewDelegate, ShadowHelper contentBackgroundDrawable) {
        super(viewDelegate, shadowViewDelegate, contentBackgroundDrawable);
    }

    @Override
    final void applyBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, int rippleColor, int borderWidth) {
        // The shape is wrapped so tinting goes through DrawableCompat. A null tint mode leaves
        // the wrapper's default mode in place.
        this.contentDrawable = DrawableCompat.wrap(buildShapeDrawable());
        DrawableCompat.setTintList(this.contentDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(this.contentDrawable, backgroundTintMode);
        }
        Drawable bgDrawable;
        // A positive border width stacks the border under the content in a LayerDrawable, where
        // the first layer is drawn first. Zero or a negative width clears any earlier border.
        if (borderWidth > 0) {
            this.borderDrawable = createBorderDrawable(borderWidth, backgroundTint);
            bgDrawable = new LayerDrawable(new Drawable[]{this.borderDrawable, this.contentDrawable});
        } else {
            this.borderDrawable = null;
            bgDrawable = this.contentDrawable;
        }
        // The ripple is stored both as rippleDrawable and as backgroundDrawable, so setRippleColor
        // and updatePadding can reach it later.
        this.rippleDrawable = new RippleDrawable(ColorStateList.valueOf(rippleColor), bgDrawable, null);
        this.backgroundDrawable = this.rippleDrawable;
        this.shadowViewDelegate.setBackgroundDrawable(this.rippleDrawable);
    }

    @Override
    final void setRippleColor(int rippleColor) {
        // Only a RippleDrawable can take a new color in place. Anything else is left to the base
        // class.
        if (this.rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) this.rippleDrawable).setColor(ColorStateList.valueOf(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    final void onAttachedToWindow() {
        refreshPadding();
    }

    @Override
    final void onDetachedFromWindow() {
    }

    @Override
    final void setElevation(float elevation, float pressedTranslationZ) {
        // On API 21 the values are set directly. A disabled view is flat, an enabled view takes
        // the elevation, and only a focused or pressed view adds pressedTranslationZ.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                if (this.view.isFocused() || this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0f);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        } else {
            // StateListAnimator uses the first state that matches, so pressed and focused are
            // added before enabled, and the empty state comes last as the catch-all. Pressed and
            // focused set elevation at once and move translation Z to pressedTranslationZ over 100
            // ms. The empty state drops both to 0 at once.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, pressedTranslationZ).setDuration(100L));
            set.setInterpolator(elevationInterpolator);
            stateListAnimator.addState(statePressed, set);
            AnimatorSet set2 = new AnimatorSet();
            set2.play(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, pressedTranslationZ).setDuration(100L));
            set2.setInterpolator(elevationInterpolator);
            stateListAnimator.addState(stateFocused, set2);
            AnimatorSet set3 = new AnimatorSet();
            // Enabled runs three steps in turn: elevation at once, then translation Z from the
            // value read here, then back to 0 over 100 ms. That start value is read now, when the
            // animator is built, not when the state is entered.
            set3.playSequentially(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100L), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            set3.setInterpolator(elevationInterpolator);
            stateListAnimator.addState(stateEnabled, set3);
            AnimatorSet set4 = new AnimatorSet();
            set4.play(ObjectAnimator.ofFloat(this.view, "elevation", 0.0f).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(0L));
            set4.setInterpolator(elevationInterpolator);
            stateListAnimator.addState(stateEmpty, set4);
            this.view.setStateListAnimator(stateListAnimator);
        }
        // Compat padding is computed from the elevation, so it is refreshed after an elevation
        // change, but only when compat padding is on.
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            refreshPadding();
        }
    }

    @Override
    final void onStateChanged(int[] iArr) {
    }

    @Override
    final void updatePadding(Rect result) {
        // With compat padding on, a new InsetDrawable around the ripple takes result's four
        // insets. Otherwise the bare ripple is set, which drops any earlier inset wrapper.
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            this.insetDrawable = new InsetDrawable(this.rippleDrawable, result.left, result.top, result.right, result.bottom);
            this.shadowViewDelegate.setBackgroundDrawable(this.insetDrawable);
            return;
        }
        this.shadowViewDelegate.setBackgroundDrawable(this.rippleDrawable);
    }

    @Override
    final BorderDrawable createShapeDelegate() {
        return new LollipopShapeDelegate();
    }

    @Override
    final GradientDrawable createShapeDrawable() {
        return new StatefulGradientDrawable();
    }

    @Override
    public final float getElevation() {
        return this.view.getElevation();
    }

    @Override
    final void getPadding(Rect result) {
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            float radius = this.shadowViewDelegate.getRadius();
            // The padding covers the full pressed height, elevation plus pressedTranslationZ.
            float sumElevationAndPressedTranslationZ = this.view.getElevation() + this.pressedTranslationZ;
            // Math.ceil rounds each padding up, so a computed 6.2 becomes 7 and the inset is never
            // smaller than the computed value.
            int hPadding = (int) Math.ceil(ShadowPadding.calculateHorizontalPadding(sumElevationAndPressedTranslationZ, radius, false));
            int vPadding = (int) Math.ceil(ShadowPadding.calculateVerticalPadding(sumElevationAndPressedTranslationZ, radius, false));
            result.set(hPadding, vPadding, hPadding, vPadding);
            return;
        }
        // Without compat padding, no insets are reported.
        result.set(0, 0, 0, 0);
    }

    @Override
    final boolean usesCompatPadding() {
        // This implementation reports false whatever the delegate's setting; getPadding and
        // updatePadding check compat padding themselves.
        return false;
    }
}
