/*
 * Binds the activity_site_contacts layout: a RecyclerView, a ViewPager2, an empty-state layout and
 * a title layout. The one-argument inflate serves callers that need no parent, and the
 * three-argument form builds the tree and passes its root to bind. bind collects the four views by
 * id into public final fields, or throws naming the first id it fails to find.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleNormalLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiteContactsBinding implements ViewBinding {

    /**
     * The inflated LinearLayout root; getRoot returns it, for example as the content view for a
     * screen.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ViewPager2 viewPager;

    public final LorneRelEmptyLayout emptyLayout;

    public final LorneRelTitleNormalLayout titleLayout;

    private SiteContactsBinding(LinearLayout rootView,
            RecyclerView recyclerView,
            ViewPager2 viewPager,
            LorneRelEmptyLayout emptyLayout,
            LorneRelTitleNormalLayout titleLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.emptyLayout = emptyLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SiteContactsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is returned detached and addView
        // is never reached.
        return inflate(inflater, null, false);
    }

    public static SiteContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes inflate return the layout root rather than the parent;
        // attaching, if asked, happens afterwards through addView.
        View root = inflater.inflate(LayoutIds.activity_site_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SiteContactsBinding bind(View rootView) {
        int id;
        // The four lookups run in field order and id is set before each one. If, for instance,
        // view_page_2 is absent, the break leaves id there and the empty and title layouts are
        // never looked up.
        missingId: {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.view_page_2;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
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
            return new SiteContactsBinding((LinearLayout) rootView, recyclerView, viewPager, emptyLayout,
                    titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
