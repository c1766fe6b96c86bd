/*
 * Works out shadow padding. The vertical room is 1.5 times the shadow size and the horizontal room
 * is the shadow size itself. Either can add the part of a rounded corner that lies outside its
 * 45-degree point.
 */
package unnamed;

/**
 * Stands in for the padding helpers of the design library's package-private
 * ShadowDrawableWrapper: room a shadow of the given size needs around a rounded shape.
 */
final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float padding = maxShadowSize * SHADOW_MULTIPLIER;
        // Example: shadow 4 and radius 10 with corners gives 6 + (1 - 0.7071) × 10 ≈ 8.93. Without
        // corners the result is just 6.
        return addPaddingForCorners ? (float) (padding + (1 - COS_45) * cornerRadius) : padding;
    }

    static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // The same corner term is used without the multiplier, so 4 and 10 give about 6.93.
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }
}
