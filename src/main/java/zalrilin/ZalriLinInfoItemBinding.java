/*
 * Wraps a layout inflated straight into a given parent and checks no child views, so the binding's
 * root is the parent itself rather than a view from the layout.
 */
package zalrilin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.site.SiteLayoutRes;

public final class ZalriLinInfoItemBinding implements ViewBinding {

    private final View root;

    private ZalriLinInfoItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ZalriLinInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which is why parent must be non-null and is
        // what bind receives.
        inflater.inflate(SiteLayoutRes.widget_site_finance_info_item, parent);
        return bind(parent);
    }

    public static ZalriLinInfoItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ZalriLinInfoItemBinding(rootView);
    }
}
