/*
 * Shared base for a floating action button's drawing and visibility logic. Subclasses supply
 * tinting, elevation, padding and show/hide. This class builds the border and round shape
 * drawables, pushes padding to the shadow delegate, and tracks whether a hide or show animation is
 * under way. That field, combined with the view's own visibility, answers whether the button is,
 * or will end up, shown or hidden.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

public abstract class FloatingActionButtonImpl {
   static final Interpolator interpolator;
   static final int[] PRESSED_ENABLED_STATE_SET;
   static final int[] FOCUSED_ENABLED_STATE_SET;
   static final int[] ENABLED_STATE_SET;
   static final int[] EMPTY_STATE_SET;
   Drawable shadowDrawable;
   Drawable shapeDrawable;
   BorderDrawable borderDrawable;
   public float elevation;
   public float pressedTranslationZ;
   public Drawable rippleDrawable;
   public ViewTreeObserver.OnPreDrawListener preDrawListener;
   public final VisibilityAwareImageButton view;
   final ShadowViewDelegate shadowViewDelegate;
   final ShadowHelper shadowHelper;
   /**
    * Starts at 0. The show animation listener resets it to 0 when its animation ends.
    */
   int visibility;
   /**
    * Reused by updateShadow so each padding update allocates no new Rect.
    */
   private final Rect tmpRect;

   FloatingActionButtonImpl(VisibilityAwareImageButton view, ShadowViewDelegate shadowViewDelegate, ShadowHelper shadowDrawable) {
      this.visibility = 0;
      this.tmpRect = new Rect();
      this.view = view;
      this.shadowViewDelegate = shadowViewDelegate;
      this.shadowHelper = shadowDrawable;
   }

   public abstract void setBackgroundTintList(ColorStateList tint);

   public abstract void setBackgroundTintMode(PorterDuff.Mode tintMode);

   public abstract void setBackgroundColor(int color);

   public abstract void setElevations(float elevation, float pressedTranslationZ);

   public abstract void updateBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, int rippleColor, int borderWidth);

   public abstract void hide();

   public abstract void show();

   abstract void getPadding(Rect rect);

   public abstract void setState(int[] state);

   public abstract void addListener(VisibilityChangedListener listener);

   public abstract void removeListener(VisibilityChangedListener listener);

   public abstract float getElevation();

   /**
    * Does nothing when the value is unchanged. Otherwise it forwards the new elevation together
    * with the current pressed translation, because setElevations takes both.
    */
   public final void setElevation(float elevation) {
      if(this.elevation != elevation) {
         this.elevation = elevation;
         this.setElevations(elevation, this.pressedTranslationZ);
      }
   }

   void onPaddingChanged(Rect rect) {
   }

   public boolean isShadowEnabled() {
      return false;
   }

   /**
    * The order matters: the subclass fills the padding, the hook may adjust it, and only then does
    * the shadow delegate receive it.
    */
   public final void updateShadow() {
      Rect rect = this.tmpRect;
      this.getPadding(rect);
      this.onPaddingChanged(rect);
      this.shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
   }

   /**
    * Stroke colours come from four colour resources. The paint stroke is 4/3 of the border width,
    * so a 3 px border gives a 4 px stroke. The drawable is marked dirty and invalidated only when
    * the width actually changes.
    */
   final BorderDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
      Context context = this.view.getContext();
      BorderDrawable borderDrawable = this.newBorderDrawable();
      int a = ContextCompat.getColor(context, ColorResources.design_fab_stroke_top_outer_color);
      int b = ContextCompat.getColor(context, ColorResources.design_fab_stroke_top_inner_color);
      int c = ContextCompat.getColor(context, ColorResources.design_fab_stroke_end_inner_color);
      int d = ContextCompat.getColor(context, ColorResources.design_fab_stroke_end_outer_color);
      borderDrawable.topOuterStrokeColor = a;
      borderDrawable.topInnerStrokeColor = b;
      borderDrawable.endInnerStrokeColor = c;
      borderDrawable.endOuterStrokeColor = d;
      float width = (float)borderWidth;
      if(borderDrawable.borderWidth != width) {
         borderDrawable.borderWidth = width;
         borderDrawable.paint.setStrokeWidth(width * 1.3333F);
         borderDrawable.dirty = true;
         borderDrawable.invalidateSelf();
      }

      borderDrawable.setBorderTint(backgroundTint);
      return borderDrawable;
   }

   /**
    * Non-final factory, so a subclass can return its own BorderDrawable.
    */
   BorderDrawable newBorderDrawable() {
      return new BorderDrawable();
   }

   void onCompatShadowChanged() {
   }

   /**
    * Shape 1 is GradientDrawable.OVAL. A colour of -1 is opaque white (0xFFFFFFFF).
    */
   final GradientDrawable createShapeDrawable() {
      GradientDrawable d = this.newGradientDrawable();
      d.setShape(1);
      d.setColor(-1);
      return d;
   }

   GradientDrawable newGradientDrawable() {
      return new GradientDrawable();
   }

   // visibility: 1 while hiding, 2 while showing.
   final boolean isOrWillBeShown() {
      // For example, a view that is VISIBLE (0) while visibility is 1 gives false, and a
      // non-visible view while visibility is 2 gives true.
      boolean result = true;
      if(this.view.getVisibility() != 0) {
         if(this.visibility != 2) {
            result = false;
         }
      } else if(this.visibility == 1) {
         result = false;
      }

      return result;
   }

   /**
    * Mirrors isOrWillBeShown. A visible view counts as hidden only while hiding (1). A non-visible
    * view counts as hidden unless a show (2) is under way.
    */
   final boolean isOrWillBeHidden() {
      boolean result = true;
      if(this.view.getVisibility() == 0) {
         if(this.visibility != 1) {
            result = false;
         }
      } else if(this.visibility == 2) {
         result = false;
      }

      return result;
   }
   static {
      interpolator = new FastOutSlowInInterpolator();
      // Constant state sets built once when the class loads and shared by every instance.
      PRESSED_ENABLED_STATE_SET = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
      FOCUSED_ENABLED_STATE_SET = new int[]{android.R.attr.state_focused, android.R.attr.state_enabled};
      ENABLED_STATE_SET = new int[]{android.R.attr.state_enabled};
      EMPTY_STATE_SET = new int[0];
   }
}
