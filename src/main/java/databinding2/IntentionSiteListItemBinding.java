/*
 * Binds one row of the item_select_intention_site_list layout, a site logo image and a description
 * text under a LinearLayout root. inflate builds the row unattached and passes it to bind, which
 * finds the two children by id and either returns the binding or throws naming the first missing
 * one.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cooperation.R;

public final class IntentionSiteListItemBinding implements ViewBinding {
    public final ImageView logoImage;
    public final TextView descText;
    private final LinearLayout rootView;

    private IntentionSiteListItemBinding(LinearLayout rootView, ImageView logoImage, TextView descText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.descText = descText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static IntentionSiteListItemBinding bind(View rootView) {

        int id = R.id.iv_site_logo;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {

            // tv_select_position_desc is also looked up by other item bindings; the lookup is
            // scoped to rootView, so the shared id resolves within this row only.
            int descTextId = R.id.tv_select_position_desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, descTextId);
            if (descText != null) {
                return new IntentionSiteListItemBinding((LinearLayout) rootView, logoImage, descText);
            }
            id = descTextId;
        }
        // id is iv_site_logo if the first lookup failed, or descTextId if only the second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IntentionSiteListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_intention_site_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
