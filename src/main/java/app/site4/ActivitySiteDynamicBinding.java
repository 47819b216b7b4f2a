/*
 * Binds the site dynamic screen, a linear layout holding a tab widget and a view pager, to typed
 * final fields. Either inflate method inflates R.layout.activity_site_dynamic and passes it to
 * bind, which resolves both children before building the instance.
 */
package app.site4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.siteresources.R;
import com.zensavik.dia.ui.widget.tab.SiteTabWidget;

/**
 * ActivitySiteDynamic页面视图绑定
 */
public final class ActivitySiteDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SiteTabWidget tabWidget;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind has already checked both child views, so the constructor only stores them.
     */
    private ActivitySiteDynamicBinding(
            @NonNull LinearLayout root,
            @NonNull SiteTabWidget tabWidget,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabWidget = tabWidget;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySiteDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteDynamicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters, and the view is added to it below only on
        // request. A true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_site_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiteDynamicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in order: tab widget first, then view pager. If both are missing, the error
        // names site_tab_widget, because the first null ends the block.
        missingId: {
            id = R.id.site_tab_widget;
            SiteTabWidget siteTabWidget = ViewBindings.findChildViewById(rootView, id);
            if (siteTabWidget == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws a
            // ClassCastException here.
            return new ActivitySiteDynamicBinding((LinearLayout) rootView, siteTabWidget, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
