/*
 * Binds a layout that exposes no child views, so the binding only wraps the root FrameLayout.
 * inflate builds the layout and bind checks it and casts it.
 */
package app.binding;

import app.resource.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentWxShareBinding implements ViewBinding {

    private final FrameLayout root;

    private FragmentWxShareBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentWxShareBinding bind(View rootView) {
        // Null is the only case checked; a non-null root that is not a FrameLayout throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException(
                    "rootView");
        }

        return new FragmentWxShareBinding((FrameLayout) rootView);
    }

    public static FragmentWxShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to the parent only on request.
        View root = inflater.inflate(LayoutIds.fragment_wx_share, parent, false);

        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
    }

}
