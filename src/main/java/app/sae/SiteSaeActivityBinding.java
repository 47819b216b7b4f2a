/*
 * Binds the views of the SaeLayouts.activity_site_sae layout under a LinearLayout root: a nested
 * scroll view, a list, a report list container widget, a SmartRefreshLayout and an empty-state
 * layout. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates, attaches if asked and calls bind. bind finds the five views in declaration order and
 * stops at the first missing one with a NullPointerException carrying its resource name. If all
 * five are present, it builds the binding.
 */
package app.sae;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable2.SaeIds;
import app.drawable2.SaeLayouts;
import com.zensavik.dia.site.sae.widget.SiteSaeReportListContainerWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class SiteSaeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the app's own widget class, so the view under
     * SaeIds.site_sae_report_list_container_widget must be that class or a subclass. Otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SiteSaeReportListContainerWidget reportListContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    private SiteSaeActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerView,
            @NonNull SiteSaeReportListContainerWidget reportListContainer,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.reportListContainer = reportListContainer;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteSaeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is never attached here and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteSaeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(SaeLayouts.activity_site_sae, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteSaeActivityBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order starting with SaeIds.nested_scroll_view, so when
            // several views are absent the error names the earliest one.
            id = SaeIds.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = SaeIds.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SaeIds.site_sae_report_list_container_widget;
            SiteSaeReportListContainerWidget reportListContainer = ViewBindings.findChildViewById(rootView, id);
            if (reportListContainer == null) {
                break missingId;
            }

            id = SaeIds.srl_site;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = SaeIds.yao_yan_she_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // Reached only once all five lookups returned a view; the root must be a LinearLayout
            // for this cast to succeed.
            return new SiteSaeActivityBinding((LinearLayout) rootView, nestedScrollView,
                    recyclerView, reportListContainer, refreshLayout, emptyLayout);
        }
        // id still holds the value set just before the check that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
