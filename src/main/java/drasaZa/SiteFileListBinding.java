/*
 * Binds one site file list item: a LinearLayout root holding a SiteFileItemWidget and a divider
 * view. inflate creates the item layout and passes its root to bind. bind looks up both children
 * by ID in order and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package drasaZa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.site.file.widget.SiteFileItemWidget;

import siteFileRes.FileLayouts;
import siteFileRes.FileViewIds;

/**
 * 站点文件列表 item 的视图绑定
 */
public final class SiteFileListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SiteFileItemWidget fileItemWidget;

    @NonNull
    public final View divider;

    private SiteFileListBinding(@NonNull LinearLayout rootView,
                                @NonNull SiteFileItemWidget fileItemWidget,
                                @NonNull View divider) {
        this.rootView = rootView;
        this.fileItemWidget = fileItemWidget;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout is inflated unattached so the returned view is the item root; it is added to
        // parent afterwards only when attachToRoot is true.
        View root = inflater.inflate(FileLayouts.item_site_file_list_v3760, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteFileListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so if the widget is missing the message names
        // site_file_item_widget, and if only the divider is missing it names view_line.
        missingId:
        {
            id = FileViewIds.site_file_item_widget;
            SiteFileItemWidget fileItemWidget = ViewBindings.findChildViewById(rootView, id);
            if (fileItemWidget == null) {
                break missingId;
            }

            id = FileViewIds.view_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new SiteFileListBinding((LinearLayout) rootView, fileItemWidget, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
