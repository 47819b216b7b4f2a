/*
 * Binds the item_site_basic_info_list_with_normal_no_title layout, which has a single required
 * child: the collapsible content widget. inflate builds the tree and bind looks up that one view
 * or throws naming its id.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.zensavik.dia.site.base.widget.ContentCollapsibleWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSiteBasicInfoWithNormalNoTitleBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ContentCollapsibleWidget collapsibleWidget;

    private ItemSiteBasicInfoWithNormalNoTitleBinding(LinearLayout rootView,
            ContentCollapsibleWidget collapsibleWidget) {
        this.rootView = rootView;
        this.collapsibleWidget = collapsibleWidget;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSiteBasicInfoWithNormalNoTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself; the parent gets it through
        // addView only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_normal_no_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSiteBasicInfoWithNormalNoTitleBinding bind(View rootView) {
        // With only one required view there is nothing to skip, so the missing case throws
        // directly instead of leaving a labeled block.
        int id = ViewIds.content_collapsible;
        ContentCollapsibleWidget collapsibleWidget = (ContentCollapsibleWidget) ViewBindings.findChildViewById(rootView, id);
        if (collapsibleWidget == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemSiteBasicInfoWithNormalNoTitleBinding((LinearLayout) rootView, collapsibleWidget);
    }
}
