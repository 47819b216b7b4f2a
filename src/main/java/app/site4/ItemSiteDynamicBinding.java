/*
 * Binds one site dynamic list row, a linear layout with two images, a nested linear layout and
 * four text labels, to typed final fields. It offers only the three-argument inflate, suited to an
 * adapter passing its parent with false, and it always goes through bind. bind resolves all seven
 * children before building the instance. Field names differ from the layout IDs: image comes from
 * iv_dynamic_img, siteLogo from iv_site_logo, hospitalLayout from ll_dynamic_hospital, and the
 * four labels from the tv_dynamic_* and tv_site_name IDs.
 */
package app.site4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.siteresources.R;

/**
 * ItemSiteDynamic视图绑定
 */
public final class ItemSiteDynamicBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to LinearLayout, so the row layout must have a
     * LinearLayout root.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView descText;

    /**
     * A LinearLayout found inside the row by ID, distinct from root even though both have the same
     * type.
     */
    @NonNull
    public final LinearLayout hospitalLayout;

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
     * The order here is the lookup order in bind, not the field order. The four TextView
     * parameters share a type, so swapping two would compile and silently mislabel the fields.
     */
    private ItemSiteDynamicBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull ImageView siteLogo,
            @NonNull LinearLayout hospitalLayout,
            @NonNull TextView descText,
            @NonNull TextView timeText,
            @NonNull TextView titleText,
            @NonNull TextView siteNameText) {
        this.root = root;
        this.descText = descText;
        this.hospitalLayout = hospitalLayout;
        this.image = image;
        this.siteLogo = siteLogo;
        this.siteNameText = siteNameText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSiteDynamicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; it gets the row added only when
        // attachToParent is true, and then it must not be null.
        View root = inflater.inflate(R.layout.item_site_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteDynamicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Seven lookups run in sequence. For example, if only tv_dynamic_time is absent, the first
        // four succeed, id stops at R.id.tv_dynamic_time, and the last two are never tried.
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

            id = R.id.ll_dynamic_hospital;
            LinearLayout llDynamicHospital = ViewBindings.findChildViewById(rootView, id);
            if (llDynamicHospital == null) {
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

            return new ItemSiteDynamicBinding((LinearLayout) rootView, ivDynamicImg, ivSiteLogo,
                    llDynamicHospital, tvDynamicDesc, tvDynamicTime, tvDynamicTitle, tvSiteName);
        }
        // getResourceName turns the saved integer ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
