/*
 * Binds the item_site_basic_info_list_with_normal layout: a collapsible content widget and a title
 * widget that offers copying. inflate builds the item view and bind fetches both children by id
 * into public final fields. A holder can keep the returned binding and reach the widgets without
 * searching again.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.zensavik.dia.site.base.widget.ContentCollapsibleWidget;
import com.zensavik.dia.site.base.widget.SiteItemTitleWithCopyWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSiteBasicInfoWithNormalBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ContentCollapsibleWidget collapsibleWidget;

    public final SiteItemTitleWithCopyWidget titleWidget;

    private ItemSiteBasicInfoWithNormalBinding(LinearLayout rootView,
            ContentCollapsibleWidget collapsibleWidget,
            SiteItemTitleWithCopyWidget titleWidget) {
        this.rootView = rootView;
        this.collapsibleWidget = collapsibleWidget;
        this.titleWidget = titleWidget;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSiteBasicInfoWithNormalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the item's own root; adding it to the parent
        // is a separate step taken only when the flag is set.
        View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSiteBasicInfoWithNormalBinding bind(View rootView) {
        int id;
        // The collapsible widget is looked up first, then the title widget. When a lookup returns
        // null the break leaves id at that view's id, and its resource name goes into the
        // NullPointerException message.
        missingId: {
            id = ViewIds.content_collapsible;
            ContentCollapsibleWidget collapsibleWidget = (ContentCollapsibleWidget) ViewBindings.findChildViewById(rootView, id);
            if (collapsibleWidget == null) {
                break missingId;
            }

            id = ViewIds.site_item_title_with_copy_widget;
            SiteItemTitleWithCopyWidget titleWidget = (SiteItemTitleWithCopyWidget) ViewBindings.findChildViewById(rootView, id);
            if (titleWidget == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSiteBasicInfoWithNormalBinding((LinearLayout) rootView, collapsibleWidget,
                    titleWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
