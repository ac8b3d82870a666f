package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;

import androidx.annotation.NonNull;
import androidx.annotation.ColorInt;

/**
 * Derives elevation overlay colors from theme values read once here; an existing instance does not
 * see later theme changes.
 */
public class ElevationOverlayHelper {

    private static final float LOG_SCALE = 4.5f;
    private static final float LOG_OFFSET = 2f;

    private final boolean enabled;

    private final int elevationOverlayColor;
    private final int surfaceColor;
    private final float displayDensity;

    public ElevationOverlayHelper(@NonNull Context context) {
        // Attributes missing from the theme leave the overlay disabled and both colors at 0.
        this.enabled = MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = com.google.android.material.color.MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0);
        this.surfaceColor = com.google.android.material.color.MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    private boolean isSurfaceColor(@ColorInt int color) {
        // Only the argument goes through this call; surfaceColor is compared exactly as read from
        // the theme.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Calculates the alpha value needed to obtain the given overlay color with the given opacity.
     *
     * @param overlayOpacity The opacity with which the overlay is drawn on top of the surface color.
     * @return An alpha value between 0 and 255.
     */
    public int calculateOverlayAlpha(float overlayOpacity) {
        // Scales the 0..1 fraction to 0..255. For opacity 8 at density 2, the fraction 0.0924
        // becomes round(23.57) = 24.
        return Math.round(calculateOverlayFraction(overlayOpacity) * 255);
    }

    /**
     * Calculates the fraction needed to obtain the given overlay color with the given opacity.
     *
     * @param overlayOpacity The opacity with which the overlay is drawn on top of the surface color.
     * @return An alpha value between 0 and 1.
     */
    public float calculateOverlayFraction(float overlayOpacity) {
        // Zero or negative density or opacity gives 0. Any positive opacity gives at least 2
        // percent, because log1p of a positive value is positive and LOG_OFFSET is added. For
        // opacity 8 at density 2: ln(1 + 4) * 4.5 + 2 = 9.24.
        final float clampedFraction =
                !(displayDensity <= 0) && !(overlayOpacity <= 0)
                        ? (float) Math.log1p(overlayOpacity / displayDensity) * LOG_SCALE + LOG_OFFSET
                        : 0;
        // Turns the percentage into a fraction capped at 1. The cap is reached only when ln(1 +
        // opacity/density) is about 21.8.
        return Math.min(clampedFraction / 100, 1f);
    }

    /**
     * Composites the given surface color with the given opacity output a new shade of the surface.
     *
     * @param backgroundColor The surface color.
     * @param opacity         The opacity with which the elevation overlay is drawn on top of the surface color.
     * @return The new composited color.
     */
    @ColorInt
    public int compositeOverlay(@ColorInt int backgroundColor, float opacity) {
        float overlayFraction = calculateOverlayFraction(opacity);
        // The input alpha is read before the color is rewritten, and it is handed to the final
        // call.
        int backgroundAlpha = Color.alpha(backgroundColor);
        backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int compositeColor = com.google.android.material.color.MaterialColors.layer(backgroundColor, elevationOverlayColor, overlayFraction);
        return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
    }


    /**
     * Composites the given surface color and elevation of the given view to output a new color that
     * should be used to color the view's background.
     *
     * @param backgroundColor The background color of the view.
     * @param elevation       The elevation of the view.
     * @param view            The view that has the background color.
     * @return The new background color.
     */
    @ColorInt
    public int compositeOverlayWithView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
        // The parent elevation is added to the given elevation, so the overlay reflects the total.
        float elevationFromView = getParentElevation(view);
        return compositeOverlay(backgroundColor, elevation + elevationFromView);
    }

    /**
     * If enabled, composites the given surface color with the given opacity output a new shade of the
     * surface. Otherwise the given color is returned unchanged.
     *
     * @param backgroundColor The surface color.
     * @param opacity         The opacity with which the elevation overlay is drawn on top of the surface color.
     * @return The new composited color.
     */
    @ColorInt
    public int compositeOverlayIfEnabled(@ColorInt int backgroundColor, float opacity) {
        // Colors that differ from the theme surface color come back unchanged, even when the
        // overlay is enabled.
        if (enabled && isSurfaceColor(backgroundColor)) {
            return compositeOverlay(backgroundColor, opacity);
        } else {
            return backgroundColor;
        }
    }

    /**
     * If enabled, composites the given surface color and elevation of the given view to output a new
     * color that should be used to color the view's background. Otherwise the given color is returned
     * unchanged.
     *
     * @param backgroundColor The background color of the view.
     * @param elevation       The elevation of the view.
     * @param view            The view that has the background color.
     * @return The new background color.
     */
    @ColorInt
    public int compositeOverlayIfEnabledWithView(
            @ColorInt int backgroundColor, float elevation, @NonNull View view) {
        float elevationFromView = getParentElevation(view);
        return compositeOverlayIfEnabled(backgroundColor, elevation + elevationFromView);
    }

    /**
     * If enabled, returns the overlay color composited on the surface color with the given elevation.
     *
     * <p>If not enabled, just returns the surface color.
     */
    @ColorInt
    public int defaultOverlayColor(float elevation) {
        return compositeOverlayIfEnabled(surfaceColor, elevation);
    }

    /**
     * If enabled, returns the overlay color composited on the surface color with the given
     * elevation.
     *
     * <p>If not enabled, just returns the surface color.
     */
    @ColorInt
    public int defaultOverlayColorWithView(float elevation, @NonNull View view) {
        float elevationFromView = getParentElevation(view);
        return defaultOverlayColor(elevation + elevationFromView);
    }

    public float getParentElevation(@NonNull View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    @ColorInt
    public int getElevationOverlayColor() {
        return elevationOverlayColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
