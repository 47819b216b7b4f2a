/*
 * Binds the item layout TrialLayouts.item_trial_search_key and exposes its one bound TextView and
 * its LinearLayout root. inflate builds the view and calls bind.
 */
package app.trial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res10.TrialIds;
import app.res10.TrialLayouts;

public final class TrialSearchKeyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemNameText;

    private TrialSearchKeyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemNameText) {
        this.rootView = rootView;
        this.itemNameText = itemNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrialSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no one-argument overload, so callers always pass a parent argument; it may be
        // null only when attachToParent is false.
        View root = inflater.inflate(TrialLayouts.item_trial_search_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrialSearchKeyBinding bind(@NonNull View rootView) {
        // With a single view to find, bind checks it directly and throws at once instead of using
        // a labeled block. The message carries the resource name of TrialIds.tv_item_name.
        int id = TrialIds.tv_item_name;
        TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
        if (itemNameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only once the TextView is found; the cast requires the root to be a
        // LinearLayout.
        return new TrialSearchKeyBinding((LinearLayout) rootView, itemNameText);
    }
}
