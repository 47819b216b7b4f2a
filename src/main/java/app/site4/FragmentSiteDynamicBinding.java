/*
 * Binds the site dynamic list fragment layout, a frame holding a RecyclerView, a
 * SmartRefreshLayout and an empty-state view, to typed final fields. This class offers only the
 * three-argument inflate. A fragment would typically call it with its container and false, which
 * supplies layout parameters without attaching. The inflate method ends in bind, which checks all
 * three children before the constructor stores them.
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
 * FragmentSiteDynamic页面视图绑定
 */
public final class FragmentSiteDynamicBinding implements ViewBinding {
    /**
     * Assigned from the view passed to bind, cast to FrameLayout, so a layout rooted in another
     * type throws a ClassCastException.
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
     * Parameter order matches the lookup order in bind: list, refresh layout, then empty view.
     */
    private FragmentSiteDynamicBinding(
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
    public static FragmentSiteDynamicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. addView below does so only when asked, and with a null
        // parent that call throws.
        View root = inflater.inflate(R.layout.fragment_site_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSiteDynamicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // IDs are checked in a fixed order, rv_site_dynamic_list, srl_site, yys_empty_view, so the
        // reported ID is the earliest missing one in that order.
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

            return new FragmentSiteDynamicBinding((FrameLayout) rootView, rvSiteDynamicList, srlSite,
                    yysEmptyView);
        }
        // The resource name is looked up from the view's own Resources, so the message shows the
        // full ID name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
