/*
 * Binds the item_select_intention_site row, a delete image button and a description text under a
 * LinearLayout root. inflate inflates the row unattached, adds it to parent if attachToParent is
 * set, and returns bind's result; bind checks the two children in order and builds the binding
 * only when both are present.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cooperation.R;

public final class SelectIntentionSiteItemBinding implements ViewBinding {
    public final ImageButton deleteButton;
    public final TextView descText;
    /**
     * Only assigned by the private constructor, reached solely from bind after both null checks,
     * so a returned binding holds non-null views.
     */
    private final LinearLayout rootView;

    private SelectIntentionSiteItemBinding(LinearLayout rootView, ImageButton deleteButton, TextView descText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.descText = descText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks ib_cooperation_item_delete, then tv_select_position_desc. id keeps the id of the
     * failed lookup for the message.
     */
    public static SelectIntentionSiteItemBinding bind(View rootView) {

        int id = R.id.ib_cooperation_item_delete;
        ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (deleteButton != null) {

            int descTextId = R.id.tv_select_position_desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, descTextId);
            if (descText != null) {
                return new SelectIntentionSiteItemBinding((LinearLayout) rootView, deleteButton, descText);
            }
            id = descTextId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SelectIntentionSiteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the row root, which bind
        // casts to LinearLayout; attaching it is done by the addView below instead, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_select_intention_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
