/*
 * Binds the views of the site file item widget: an icon, a description layout and text, a name
 * text and a time text. Unlike the list item bindings, inflate adds the widget layout's views
 * directly into the given parent and binds against that parent, so the binding's root is the
 * parent itself. bind looks up the five children in a fixed order and throws, naming the first
 * missing ID.
 */
package drasaZa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siteFileRes.FileLayouts;
import siteFileRes.FileViewIds;

/**
 * 站点文件 item 控件的视图绑定
 */
public final class WidgetSiteFileItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    private WidgetSiteFileItemBinding(@NonNull View rootView,
                                      @NonNull ImageView fileIcon,
                                      @NonNull LinearLayout descLayout,
                                      @NonNull TextView descText,
                                      @NonNull TextView nameText,
                                      @NonNull TextView timeText) {
        this.rootView = rootView;
        this.fileIcon = fileIcon;
        this.descLayout = descLayout;
        this.descText = descText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSiteFileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // A null parent is rejected before inflation, because the layout's views must be added
        // into it and bind then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // bind runs on parent rather than on a separate layout root.
        inflater.inflate(FileLayouts.widget_site_file_item, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetSiteFileItemBinding bind(@NonNull View rootView) {

        int id;
        // Because id is reassigned before each search, the break carries out whichever ID was not
        // found; for example, if descLayout is missing, id equals ll_site_file_desc and that name
        // appears in the message.
        missingId:
        {
            id = FileViewIds.iv_site_file;
            ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = FileViewIds.ll_site_file_desc;
            LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = FileViewIds.tv_site_file_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = FileViewIds.tv_site_file_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = FileViewIds.tv_site_file_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // No cast is applied, so the root may be any View type, matching the parent passed
            // through inflate.
            return new WidgetSiteFileItemBinding(rootView, fileIcon, descLayout, descText, nameText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
