/*
 * Supplies the app typeface: getTypeface loads the font asset on its first call and reuses it
 * afterwards, so context must be injected before that call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class FontManager {
    public Typeface typeface;
    public CustomTypefaceSpan typefaceSpan;
    public Context context;
    private Typeface cachedTypeface;

    public final Typeface getTypeface() {
        if (cachedTypeface == null) {
            cachedTypeface = Typeface.createFromAsset(context.getAssets(), "font/IRANSansMobile.ttf");
        }
        return cachedTypeface;
    }
}
