/*
 * Text span that gives covered text the FontManager's typeface; the measure hook and the draw hook
 * set the same face and flag, so measured widths match the drawn glyphs.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypefaceSpan extends MetricAffectingSpan {

    final FontManager manager;

    public CustomTypefaceSpan(FontManager fontManager) {
        manager = fontManager;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // The typeface is fetched from the manager on every call, so the manager's context must be
        // set by then.
        textPaint.setTypeface(manager.getTypeface());
        // The flag is ORed in so the other flags stay set.
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(manager.getTypeface());
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
