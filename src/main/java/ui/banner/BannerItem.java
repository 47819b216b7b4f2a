/*
 * Base type for banner entries, supplying the image URL each page loads.
 */
package ui.banner;

public abstract class BannerItem {

    protected abstract String getImageUrl();
}
