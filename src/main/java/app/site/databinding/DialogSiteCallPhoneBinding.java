/*
 * Binds the views of the dialog_fragment_site_call_phone layout. inflate builds the view tree and
 * hands its root to bind, which looks up the phone container, the phone list and the cancel text
 * by id and keeps them in public final fields. Callers then reach those views through the fields
 * and getRoot instead of searching the tree again.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSiteCallPhoneBinding implements ViewBinding {

    /**
     * Root of the inflated layout; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final LinearLayout phoneContainer;

    public final RecyclerView phoneRecyclerView;

    public final TextView cancelTextView;

    private DialogSiteCallPhoneBinding(LinearLayout rootView,
            LinearLayout phoneContainer, RecyclerView phoneRecyclerView,
            TextView cancelTextView) {
        this.rootView = rootView;
        this.phoneContainer = phoneContainer;
        this.phoneRecyclerView = phoneRecyclerView;
        this.cancelTextView = cancelTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSiteCallPhoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, so bind receives the view it expects; attaching is done afterwards by
        // addView only when asked.
        View root = inflater.inflate(LayoutIds.dialog_fragment_site_call_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSiteCallPhoneBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before checking the result, so a break leaves id naming
        // the absent view. For example, if rv_phones is missing, the exception reports rv_phones
        // and the cancel lookup never runs.
        missingId: {
            id = ViewIds.ll_phone_container;
            LinearLayout phoneContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneContainer == null) {
                break missingId;
            }

            id = ViewIds.rv_phones;
            RecyclerView phoneRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (phoneRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.tv_cancel;
            TextView cancelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogSiteCallPhoneBinding((LinearLayout) rootView, phoneContainer,
                    phoneRecyclerView, cancelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
