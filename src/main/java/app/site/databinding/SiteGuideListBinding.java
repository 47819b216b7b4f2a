/*
 * Binds the activity_site_guide_list layout: a RecyclerView, a SmartRefreshLayout, a title
 * TextView, an empty-state layout and a title layout. The one-argument inflate uses no parent, and
 * the three-argument form inflates, optionally attaches, then calls bind. bind looks up the five
 * children by id in a fixed order and returns them in public final fields, or throws
 * NullPointerException with the resource name of the first id it cannot find.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleNormalLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiteGuideListBinding implements ViewBinding {

    /**
     * Root LinearLayout of the inflated screen, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Plain text title found by tv_site_guide_title, held separately from the title layout field.
     */
    public final TextView titleTextView;

    public final LorneRelEmptyLayout emptyLayout;

    public final LorneRelTitleNormalLayout titleLayout;

    private SiteGuideListBinding(LinearLayout rootView,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TextView titleTextView, LorneRelEmptyLayout emptyLayout,
            LorneRelTitleNormalLayout titleLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTextView = titleTextView;
        this.emptyLayout = emptyLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SiteGuideListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns the root detached, so addView is not
        // called.
        return inflate(inflater, null, false);
    }

    public static SiteGuideListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the inflated root as the return value; addView attaches it
        // afterwards only when requested.
        View root = inflater.inflate(LayoutIds.activity_site_guide_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SiteGuideListBinding bind(View rootView) {
        int id;
        // Five lookups share one exit. id is assigned before each, so after a break it names the
        // view that was null. For example, a missing tv_site_guide_title is reported even if the
        // two layouts after it are also absent, because their lookups never run.
        missingId: {
            id = ViewIds.rv_site_guide_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.srl_site_guide_list;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_site_guide_title;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = ViewIds.yao_yan_she_empty_layout;
            LorneRelEmptyLayout emptyLayout = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ViewIds.yao_yan_she_title_normal_layout;
            LorneRelTitleNormalLayout titleLayout = (LorneRelTitleNormalLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new SiteGuideListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    titleTextView, emptyLayout, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
