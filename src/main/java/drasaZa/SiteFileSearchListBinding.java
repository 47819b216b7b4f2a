/*
 * Binds a site file search result item whose LinearLayout root contains a single
 * SiteFileItemWidget. inflate creates the item layout unattached, adds it to parent when
 * attachToRoot is true, and leaves the lookup to bind.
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
 * 站点文件搜索结果 item 的视图绑定
 */
public final class SiteFileSearchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SiteFileItemWidget fileItemWidget;

    private SiteFileSearchListBinding(@NonNull LinearLayout rootView,
                                      @NonNull SiteFileItemWidget fileItemWidget) {
        this.rootView = rootView;
        this.fileItemWidget = fileItemWidget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteFileSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(FileLayouts.item_site_file_search_list_v3760, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteFileSearchListBinding bind(@NonNull View rootView) {

        // With only one required child, the failure is handled right here instead of through a
        // labeled block; a missing widget raises NullPointerException carrying its resource name.
        int id = FileViewIds.site_file_item_widget;
        SiteFileItemWidget fileItemWidget = ViewBindings.findChildViewById(rootView, id);
        if (fileItemWidget == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the item root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new SiteFileSearchListBinding((LinearLayout) rootView, fileItemWidget);

    }
}
