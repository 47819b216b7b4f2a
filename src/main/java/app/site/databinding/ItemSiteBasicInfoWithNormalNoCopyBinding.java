/*
 * Binds the item_site_basic_info_list_with_normal_no_copy layout. It has the same collapsible
 * content widget as the copy variant, but its title is a plain TextView looked up by
 * tv_site_basic_info_title. inflate creates the tree, and bind collects the two views or throws
 * naming the first one it cannot find.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.zensavik.dia.site.base.widget.ContentCollapsibleWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSiteBasicInfoWithNormalNoCopyBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ContentCollapsibleWidget collapsibleWidget;

    public final TextView titleTextView;

    private ItemSiteBasicInfoWithNormalNoCopyBinding(LinearLayout rootView,
            ContentCollapsibleWidget collapsibleWidget,
            TextView titleTextView) {
        this.rootView = rootView;
        this.collapsibleWidget = collapsibleWidget;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSiteBasicInfoWithNormalNoCopyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent false here keeps the inflated root as the return value; addView attaches
        // it afterwards if requested.
        View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_normal_no_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSiteBasicInfoWithNormalNoCopyBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup. So when the title view is missing, id still names
        // tv_site_basic_info_title at the break, and the message reports that view, not
        // content_collapsible.
        missingId: {
            id = ViewIds.content_collapsible;
            ContentCollapsibleWidget collapsibleWidget = (ContentCollapsibleWidget) ViewBindings.findChildViewById(rootView, id);
            if (collapsibleWidget == null) {
                break missingId;
            }

            id = ViewIds.tv_site_basic_info_title;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSiteBasicInfoWithNormalNoCopyBinding((LinearLayout) rootView, collapsibleWidget,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
