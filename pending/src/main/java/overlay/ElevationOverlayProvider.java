/*
 * Computes the color a surface should show at a given elevation by laying a theme overlay color
 * over it, with a strength that grows with elevation, plus a faint accent tint. The Context
 * constructor reads the enable flag, the overlay, accent and surface colors, and the screen
 * density from the theme once, and every later call works from those fixed values.
 * overlayForElevation and compositeOverlayIfNeeded tint only when the feature is enabled and the
 * color matches the surface, while compositeOverlay always tints.
 */
package overlay;

import android.content.Context;
import android.graphics.Color;

import color.ThemeColors;
import material.AttrIds;
import theme.AttrResolver;

/**
 * 浮层提供
 */
public class ElevationOverlayProvider {

    /**
     * Rounds to 5, the alpha out of 255 given to the accent color when it is layered on top of the
     * overlay result.
     */
    private static final int MAX_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int surfaceColor;
    private final float displayDensity;

    /**
     * Missing attributes fall back to false or 0, so a theme without them yields a disabled
     * provider with transparent colors.
     */
    public ElevationOverlayProvider(Context context) {
        this(
                AttrResolver.resolveBoolean(context, AttrIds.elevationOverlayEnabled, false),
                ThemeColors.getColor(context, AttrIds.elevationOverlayColor, 0),
                ThemeColors.getColor(context, AttrIds.elevationOverlayAccentColor, 0),
                ThemeColors.getColor(context, AttrIds.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * 是否为背景覆盖背景色
     *
     * @param color 色
     * @return boolean
     */
    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before comparing, so a translucent copy of the surface still
        // matches; a surface color that is itself translucent can never match.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * 叠加层的阿尔法
     *
     * @param elevation 海拔
     * @return float
     */
    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative density or elevation gives no overlay at all, and this also keeps the
        // division below from using a zero density.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Elevation is converted to density-independent units, then alpha is (4.5·ln(1+dp)+2)%,
        // capped at 1; e.g. elevation 4 at density 2 gives 2 dp, ln(3)≈1.099, 4.5·1.099+2≈6.94, so
        // about 0.069.
        return Math.min((4.5f * (float) Math.log1p(elevation / displayDensity) + 2f) / 100f, 1);
    }

    /**
     * 复合叠加
     *
     * @param backgroundColor 背景颜色
     * @param elevation       海拔
     * @return int
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        float alphaFloat = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(backgroundColor);
        // The overlay is computed on an opaque copy so the background's own alpha doesn't weaken
        // the mix; that alpha is put back at the end.
        int rgb = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255);
        int compositeRgb = ThemeColors.layerWithAlpha(rgb, overlayColor, alphaFloat);

        // Apply overlay in the accent color
        if (alphaFloat > 0 && accentColor != Color.TRANSPARENT) {
            // Only reached when some overlay is applied and an accent is set, so a zero elevation
            // never picks up the accent tint.
            int accentColorAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(accentColor, MAX_OVERLAY_ALPHA);
            compositeRgb = ThemeColors.layer(compositeRgb, accentColorAlpha);
        }

        return androidx.core.graphics.ColorUtils.setAlphaComponent(compositeRgb, alpha);
    }

    /**
     * 如果需要，复合覆盖
     *
     * @param backgroundColor 背景颜色
     * @param elevation       海拔
     * @return int
     */
    public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        if (enabled && isSurfaceColor(backgroundColor)) {
            return compositeOverlay(backgroundColor, elevation);
        } else {
            return backgroundColor;
        }
    }

    /**
     * Composite an overlay onto the surface color for the given {@code elevation}.
     *
     * @param elevation the elevation value of the surface
     * @return the composited color
     */
    public int overlayForElevation(float elevation) {
        // Passes the stored surface color, so the surface check always passes and only the enabled
        // flag decides whether tinting happens.
        return compositeOverlayIfNeeded(surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ElevationOverlayProvider(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }
}
