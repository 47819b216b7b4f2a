/*
 * Binds the in-hospital variant of the site dynamic list layout to the same three typed fields as
 * the plain list fragment: a RecyclerView, a SmartRefreshLayout and an empty-state view inside a
 * frame. Only the layout resource differs, R.layout.fragment_site_dynamic_in_hospital. bind looks
 * up the same three IDs, so that layout must define rv_site_dynamic_list, srl_site and
 * yys_empty_view, or binding fails. There is only the three-argument inflate, and it always goes
 * through bind.
 */
package app.site4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.siteresources.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

/**
 * FragmentSiteDynamicInHospital页面视图绑定
 */
public final class FragmentSiteDynamicInHospitalBinding implements ViewBinding {
    /**
     * Comes from the view given to bind, cast to FrameLayout. A layout with another root type
     * throws a ClassCastException at that cast.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LorneRelEmptyLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * bind passes the views in lookup order: list, refresh layout, then empty view. The fields are
     * stored under their own names regardless of that order.
     */
    private FragmentSiteDynamicInHospitalBinding(
            @NonNull FrameLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LorneRelEmptyLayout emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSiteDynamicInHospitalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout parameters but is never attached to here. Only a true
        // attachToParent adds the view, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_site_dynamic_in_hospital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSiteDynamicInHospitalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If the first lookup fails, the break leaves id at R.id.rv_site_dynamic_list, and the
        // later two IDs are never checked.
        missingId: {
            id = R.id.rv_site_dynamic_list;
            RecyclerView rvSiteDynamicList = ViewBindings.findChildViewById(rootView, id);
            if (rvSiteDynamicList == null) {
                break missingId;
            }

            id = R.id.srl_site;
            SmartRefreshLayout srlSite = ViewBindings.findChildViewById(rootView, id);
            if (srlSite == null) {
                break missingId;
            }

            id = R.id.yys_empty_view;
            LorneRelEmptyLayout yysEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (yysEmptyView == null) {
                break missingId;
            }

            return new FragmentSiteDynamicInHospitalBinding((FrameLayout) rootView,
                    rvSiteDynamicList, srlSite, yysEmptyView);
        }
        // For example, a layout lacking only srl_site yields a message naming srl_site, after the
        // list lookup has already succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
