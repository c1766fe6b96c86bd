/*
 * Helpers for Persian text and sizing: digit conversion through the map filled in the static
 * block, an Iranian mobile-number pattern check, and dp-to-pixel math.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class PersianUtils {
    public static Map<Character, Character> persianDigits = new HashMap<>(10);

    public static String toPersianDigits(String str) {
        // Empty, null or "null" in any letter case come back unchanged; otherwise each ASCII digit
        // becomes its U+06F0 to U+06F9 form.
        if (!TextUtils.isEmpty(str) && !str.equalsIgnoreCase("null")) {
            char[] charArray = str.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                if (persianDigits.containsKey(Character.valueOf(charArray[i]))) {
                    charArray[i] = persianDigits.get(Character.valueOf(charArray[i])).charValue();
                }
            }
            str = new String(charArray);
        }
        return str;
    }

    public static boolean isValidIranianMobile(String str) {
        // matches needs the whole string to fit: optional 0, 98, 9 or 0098, up to two spaces,
        // commas, hyphens or parentheses between groups, a 9 and one more character, then eight
        // digits; "09121234567" passes.
        return !TextUtils.isEmpty(str) && str.matches("(0|98|9|0098)?([ ]|,|-|[()]){0,2}9[1|2|3|4]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}");
    }

    public static float dpToPx(float f, Context context) {
        // densityDpi / 160 scales dp, so 10 dp at 480 dpi is 30 px.
        return (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) * f;
    }

    public static int getScreenRatioPx(Context context) {
        // Integer division comes before scaling: width 360 gives 3240 / 16 = 202 dp.
        return (int) dpToPx((float) ((context.getResources().getConfiguration().smallestScreenWidthDp * 9) / 16), context);
    }

    public static int ratioToPx(Context context, float f) {
        return (int) dpToPx((9.0f * f) / 16.0f, context);
    }

    static {
        persianDigits.put('0', Character.valueOf('\u06f0'));
        persianDigits.put('1', Character.valueOf('\u06f1'));
        persianDigits.put('2', Character.valueOf('\u06f2'));
        persianDigits.put('3', Character.valueOf('\u06f3'));
        persianDigits.put('4', Character.valueOf('\u06f4'));
        persianDigits.put('5', Character.valueOf('\u06f5'));
        persianDigits.put('6', Character.valueOf('\u06f6'));
        persianDigits.put('7', Character.valueOf('\u06f7'));
        persianDigits.put('8', Character.valueOf('\u06f8'));
        persianDigits.put('9', Character.valueOf('\u06f9'));
    }
}
