/*
 * Binds the fragment_site_finance layout and requires four children under its LinearLayout root,
 * checked in this order: rv_site_basic_info_list, srl_site, tv_copy_all_info and
 * yao_yan_she_empty_layout. It offers only the three-argument inflate, so a caller always states
 * the parent and whether to attach. bind is the single path to the private constructor and throws
 * on the first missing id.
 */
package zalrilin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.site.SiteLayoutRes;
import app.site.SiteViewIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class ZalriLinFragmentBinding implements ViewBinding {

    private final LinearLayout root;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView copyAllText;

    public final LorneRelEmptyLayout emptyLayout;

    private ZalriLinFragmentBinding(LinearLayout root, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView copyAllText,
            LorneRelEmptyLayout emptyLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.copyAllText = copyAllText;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ZalriLinFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent lends layout params to the root even when not attaching; attaching
        // happens through the addView below and needs a non-null parent.
        View root = inflater.inflate(SiteLayoutRes.fragment_site_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZalriLinFragmentBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId: {
            id = SiteViewIds.rv_site_basic_info_list;
            // Each lookup returns null instead of throwing when the id is absent, and that null is
            // what breaks out of the block.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SiteViewIds.srl_site;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = SiteViewIds.tv_copy_all_info;
            TextView copyAllText = ViewBindings.findChildViewById(rootView, id);
            if (copyAllText == null) {
                break missingId;
            }

            id = SiteViewIds.yao_yan_she_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // All four lookups succeeded; the root cast fails with ClassCastException if the
            // layout root is not a LinearLayout.
            return new ZalriLinFragmentBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, copyAllText, emptyLayout);
        }
        // For example, a layout missing srl_site stops after the RecyclerView lookup and reports
        // the resource name of srl_site here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
