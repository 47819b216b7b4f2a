/*
 * Binds the web-view controller fragment layout, whose only required child is the empty-state
 * layout. inflate builds the views and passes them to bind, which finds that child by ID and wraps
 * it with the LinearLayout root. If the child is missing, binding fails with a
 * NullPointerException naming the resource.
 */
package app.binding;

import app.resource.LayoutIds;
import app.resource.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class FragmentTaskWebViewControllerBinding implements ViewBinding {

    private final LinearLayout root;

    public final LorneRelEmptyLayout emptyLayout;

    private FragmentTaskWebViewControllerBinding(
        LinearLayout root,
        LorneRelEmptyLayout emptyLayout) {
        this.root = root;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentTaskWebViewControllerBinding bind(View rootView) {
        int id = ResourceIds.yys_empty_layout;
        LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        // When the view is missing, the ID is turned into its resource name for the exception
        // message.
        if (emptyLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, otherwise the cast throws.
        return new FragmentTaskWebViewControllerBinding((LinearLayout) rootView, emptyLayout);
    }

    public static FragmentTaskWebViewControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to the parent only when asked, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(LayoutIds.fragment_task_web_view_controller, parent, false);

        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
    }

}
