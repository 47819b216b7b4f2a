/*
 * Binds the activity_site_finance layout, whose LinearLayout root must contain a SiteTabWidget
 * with id site_tab_widget and a ViewPager with id view_pager. inflate hands the fresh tree to
 * bind, which looks both up in that order and throws a NullPointerException naming the first one
 * absent.
 */
package zalrilin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.site.SiteLayoutRes;
import app.site.SiteViewIds;
import com.zensavik.dia.ui.widget.tab.SiteTabWidget;

public final class ZalriLinBinding implements ViewBinding {

    private final LinearLayout root;

    public final SiteTabWidget tabWidget;

    public final ViewPager viewPager;

    private ZalriLinBinding(LinearLayout root, SiteTabWidget tabWidget, ViewPager viewPager) {
        this.root = root;
        this.tabWidget = tabWidget;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ZalriLinBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ZalriLinBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(SiteLayoutRes.activity_site_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZalriLinBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId: {
            id = SiteViewIds.site_tab_widget;
            SiteTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
            if (tabWidget == null) {
                break missingId;
            }

            id = SiteViewIds.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ZalriLinBinding((LinearLayout) rootView, tabWidget, viewPager);
        }
        // id still holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
