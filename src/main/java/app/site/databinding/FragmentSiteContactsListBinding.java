/*
 * Binds the views of the fragment_site_contacts_list layout: a RecyclerView, a SmartRefreshLayout
 * and an empty-state layout. inflate builds the tree and passes its root to bind, which looks the
 * three views up by id and exposes them as public final fields beside getRoot. A missing view
 * stops binding with one exception that names the first absent id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSiteContactsListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final LorneRelEmptyLayout emptyLayout;

    private FragmentSiteContactsListBinding(LinearLayout rootView,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSiteContactsListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root, not the parent;
        // addView attaches it afterwards when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_site_contacts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSiteContactsListBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and id always holds the one being tried. So if both the
        // refresh layout and the empty layout were absent, the message names
        // srl_site_contacts_list, because that check fails first.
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

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSiteContactsListBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
