/*
 * Binds the activity_site_contacts_list layout: a RecyclerView, a SmartRefreshLayout, an
 * empty-state layout and a title layout. The list and refresh ids are the same ones
 * FragmentSiteContactsListBinding reads, with a title layout added. inflate, with or without a
 * parent, produces the root that bind searches, and bind either returns all four views in public
 * final fields or throws naming the first missing id.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleNormalLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiteContactsListBinding implements ViewBinding {

    /**
     * Root LinearLayout of the inflated screen, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final LorneRelEmptyLayout emptyLayout;

    public final LorneRelTitleNormalLayout titleLayout;

    private SiteContactsListBinding(LinearLayout rootView,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            LorneRelEmptyLayout emptyLayout,
            LorneRelTitleNormalLayout titleLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SiteContactsListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false gives back a detached root, so the addView
        // branch is skipped.
        return inflate(inflater, null, false);
    }

    public static SiteContactsListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout root that bind searches,
        // not the parent.
        View root = inflater.inflate(LayoutIds.activity_site_contacts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SiteContactsListBinding bind(View rootView) {
        int id;
        // Every lookup records its id first. A null result breaks out with id still pointing at
        // that view, so only the first missing view is reported and the lookups after it never
        // run.
        missingId: {
            id = ViewIds.rv_site_contacts_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.srl_site_contacts_list;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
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
            return new SiteContactsListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    emptyLayout, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
