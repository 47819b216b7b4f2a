/*
 * Binds the task-extensions dialog layout, which has three required views: the cancel row, the
 * feedback row and the close text. inflate builds the views and hands them to bind, which looks
 * each one up by ID in that order and wraps them with the LinearLayout root. The first view that
 * is missing stops binding with a NullPointerException naming its resource.
 */
package app.binding;

import app.resource.LayoutIds;
import app.resource.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentTaskExtensionsBinding implements ViewBinding {

    private final LinearLayout root;

    public final LinearLayout llCancelTask;

    public final LinearLayout llFeedBack;

    public final TextView tvClose;

    private DialogFragmentTaskExtensionsBinding(
        LinearLayout root,
        LinearLayout llCancelTask,
        LinearLayout llFeedBack,
        TextView tvClose) {
        this.root = root;
        this.llCancelTask = llCancelTask;
        this.llFeedBack = llFeedBack;
        this.tvClose = tvClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The checks are nested in lookup order, and id is updated before each lookup. When any lookup
     * fails, control falls through to the throw with the ID of the view that was missing.
     */
    public static DialogFragmentTaskExtensionsBinding bind(View rootView) {
        int id = ResourceIds.ll_tv_task_task_extensions_cancle_task;
        LinearLayout llCancelTask = ViewBindings.findChildViewById(rootView, id);
        if (llCancelTask != null) {
            id = ResourceIds.ll_tv_task_task_extensions_feed_back;
            LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (llFeedBack != null) {
                id = ResourceIds.tv_task_task_extensions_close;
                TextView tvClose = ViewBindings.findChildViewById(rootView, id);
                if (tvClose != null) {
                    // The root is cast to LinearLayout, so a layout with a different root type
                    // throws ClassCastException here.
                    return new DialogFragmentTaskExtensionsBinding((LinearLayout) rootView, llCancelTask, llFeedBack, tvClose);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogFragmentTaskExtensionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to the parent only on request, so the binding always
        // wraps the layout's own root.
        View root = inflater.inflate(LayoutIds.dialog_fragment_task_extensions, parent, false);

        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
    }

}
