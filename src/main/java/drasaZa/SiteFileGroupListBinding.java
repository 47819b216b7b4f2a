/*
 * Wraps one inflated site file group item, holding direct references to its root LinearLayout, the
 * file RecyclerView, the directory-name text and the empty-state text. inflate builds the layout
 * and passes its root to bind. bind resolves every required child by ID and either builds the
 * binding or throws, naming the first missing view. Callers then reach the children through the
 * public final fields instead of repeated lookups.
 */
package drasaZa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siteFileRes.FileLayouts;
import siteFileRes.FileViewIds;

/**
 * 站点文件分组列表 item 的视图绑定
 */
public final class SiteFileGroupListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final TextView fileDirName;

    @NonNull
    public final TextView emptyText;

    private SiteFileGroupListBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView fileList,
                                     @NonNull TextView fileDirName,
                                     @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.fileList = fileList;
        this.fileDirName = fileDirName;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteFileGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // bind needs that root; parent still supplies the layout parameters, and attaching is done
        // by hand on the next lines.
        View root = inflater.inflate(FileLayouts.item_site_file_group_list_v3760, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteFileGroupListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the view that was
        // not found; the code after the block turns it into a resource name for the exception
        // message.
        missingId:
        {
            id = FileViewIds.rv_file_list;
            RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
            if (fileList == null) {
                break missingId;
            }

            id = FileViewIds.tv_file_dir_name;
            TextView fileDirName = ViewBindings.findChildViewById(rootView, id);
            if (fileDirName == null) {
                break missingId;
            }

            id = FileViewIds.tv_site_item_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new SiteFileGroupListBinding((LinearLayout) rootView, fileList, fileDirName, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
