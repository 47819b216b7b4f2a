/*
 * Binds the site dynamic item shown inside a detail view to typed final fields for two images and
 * four text labels. Unlike the list row, it uses inflateInDetail, which inflates the layout
 * directly into a caller-supplied parent and then binds the parent itself. As a result, getRoot
 * returns that parent rather than a separately inflated root. bind can also be called on any view
 * whose descendants hold the six IDs, since no cast of the root is made.
 */
package app.site4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.siteresources.R;

/**
 * WidgetSiteDynamicItemInDetail视图绑定
 */
public final class WidgetSiteDynamicItemInDetailBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever view bind received, which after
     * inflateInDetail is the parent container.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView siteLogo;

    @NonNull
    public final TextView siteNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order follows the lookup order in bind. The four TextView parameters share a type,
     * so their order must stay in step with the call there.
     */
    private WidgetSiteDynamicItemInDetailBinding(
            @NonNull View root,
            @NonNull ImageView image,
            @NonNull ImageView siteLogo,
            @NonNull TextView descText,
            @NonNull TextView timeText,
            @NonNull TextView titleText,
            @NonNull TextView siteNameText) {
        this.root = root;
        this.descText = descText;
        this.image = image;
        this.siteLogo = siteLogo;
        this.siteNameText = siteNameText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WidgetSiteDynamicItemInDetailBinding inflateInDetail(@NonNull LayoutInflater inflater,
                                                                       ViewGroup parent) {
        // The two-argument inflate below attaches to the given parent and bind then searches that
        // same parent, so a null parent is rejected up front with a NullPointerException whose
        // message is "parent".
        if(parent == null){
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater adds the inflated views to parent.
        // Its return value is ignored, since binding works from the parent.
        inflater.inflate(R.layout.widget_site_dynamic_item_in_detail, parent);
        // Binding the parent means the lookups search everything under it, not only the views just
        // inflated.
        return bind(parent);
    }

    @NonNull
    public static WidgetSiteDynamicItemInDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out with id holding the missing ID. For example, a parent lacking
        // iv_site_logo reports that ID after iv_dynamic_img was found.
        missingId: {
            id = R.id.iv_dynamic_img;
            ImageView ivDynamicImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicImg == null) {
                break missingId;
            }

            id = R.id.iv_site_logo;
            ImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSiteLogo == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_desc;
            TextView tvDynamicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicDesc == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_time;
            TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicTime == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_title;
            TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicTitle == null) {
                break missingId;
            }

            id = R.id.tv_site_name;
            TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root here.
            return new WidgetSiteDynamicItemInDetailBinding(rootView, ivDynamicImg, ivSiteLogo,
                    tvDynamicDesc, tvDynamicTime, tvDynamicTitle, tvSiteName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
