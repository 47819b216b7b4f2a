/*
 * Binds the item_filter_job_type layout, a LinearLayout root with an ImageView under iv_select and
 * a TextView under tv_item_name. It follows the same inflate-then-bind path as the fragment
 * bindings, and bind throws a NullPointerException if either child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterJobTypeItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView selectView;

    public final TextView nameText;

    private FilterJobTypeItemBinding(LinearLayout rootView, ImageView selectView,
            TextView nameText) {
        this.rootView = rootView;
        this.selectView = selectView;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FilterJobTypeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the row take layout params from that
        // parent; the explicit addView runs only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_filter_job_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterJobTypeItemBinding bind(View rootView) {
        int id;
        // The lookups run iv_select, then tv_item_name. If both are absent, the message names
        // iv_select, because the first null breaks out before id is changed again.
        missingId: {
            id = ViewIds.iv_select;
            ImageView selectView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = ViewIds.tv_item_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new FilterJobTypeItemBinding((LinearLayout) rootView, selectView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
