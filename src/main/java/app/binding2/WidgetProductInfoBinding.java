/*
 * Binds the widget_product_info layout directly into a caller's ViewGroup instead of creating a
 * separate root. inflate attaches the inflated layout to parent and then binds against parent
 * itself. bind resolves six children by id and throws a NullPointerException naming the first
 * absent one. The returned binding reports that parent, typed only as View, as its root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.zensavik.dia.tools.widgets.ProductTypeWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetProductInfoBinding implements ViewBinding {
    /**
     * Typed View because the root is whatever ViewGroup was passed to inflate, or View passed to
     * bind, with no cast applied.
     */
    private final View rootView;

    public final ImageView iconView;

    public final ImageView cover;

    public final TextView title;

    public final ProductTypeWidget info;

    public final TextView hint;

    public final TextView un;

    private WidgetProductInfoBinding(View rootView, ImageView iconView, ImageView cover, TextView title,
            ProductTypeWidget info, TextView hint, TextView un) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.cover = cover;
        this.title = title;
        this.info = info;
        this.hint = hint;
        this.un = un;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WidgetProductInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected up front: the two-argument inflate attaches to the parent, and
        // bind then runs on that parent, so without one there is nothing to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.widget_product_info, parent);
        return bind(parent);
    }

    /**
     * root may be any View. findChildViewById searches all of its children, including ones the
     * parent held before inflate added this layout, and returns the first match in child order.
     */
    public static WidgetProductInfoBinding bind(View root) {
        int id;
        missingId: {
            id = ViewIds.iv_avatar;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.iv_cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(root, id);
            if (cover == null) {
                break missingId;
            }

            id = ViewIds.tv_product_title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.tv_product_type;
            ProductTypeWidget info = (ProductTypeWidget) ViewBindings.findChildViewById(root, id);
            if (info == null) {
                break missingId;
            }

            id = ViewIds.tv_tool_label;
            TextView hint = (TextView) ViewBindings.findChildViewById(root, id);
            if (hint == null) {
                break missingId;
            }

            id = ViewIds.tv_user_name;
            TextView un = (TextView) ViewBindings.findChildViewById(root, id);
            if (un == null) {
                break missingId;
            }

            return new WidgetProductInfoBinding(root, iconView, cover, title, info,
                    hint, un);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
