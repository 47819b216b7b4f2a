/*
 * Binds fragment_product_detail, whose root is a NestedScrollView wrapping a LorneRelWebViewLayout
 * under yys_web_view. inflate inflates, optionally attaches, and calls bind, which throws a
 * NullPointerException naming yys_web_view if that child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailFragmentBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final LorneRelWebViewLayout webViewLayout;

    private ProductDetailFragmentBinding(NestedScrollView rootView,
            LorneRelWebViewLayout webViewLayout) {
        this.rootView = rootView;
        this.webViewLayout = webViewLayout;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ProductDetailFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductDetailFragmentBinding bind(View rootView) {
        int id;
        // With a single required child the labeled block has one exit: either the web view layout
        // is found and the binding is built, or id still holds yys_web_view for the message below.
        missingId: {
            id = ViewIds.yys_web_view;
            LorneRelWebViewLayout webViewLayout = (LorneRelWebViewLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView to match getRoot, so a layout with a different
            // root type fails here with ClassCastException.
            return new ProductDetailFragmentBinding((NestedScrollView) rootView, webViewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
