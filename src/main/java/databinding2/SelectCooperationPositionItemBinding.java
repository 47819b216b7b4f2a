/*
 * Binds one item_select_cooperation_position row: a selected-state icon and a description text
 * inside a FrameLayout root, which getRoot returns with that narrower type. inflate creates the
 * row without attaching it, optionally adds it to parent, then calls bind, which resolves both
 * children by id and throws naming the first one missing.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cooperation.R;

public final class SelectCooperationPositionItemBinding implements ViewBinding {
    public final TextView descText;
    public final ImageView selectedIcon;
    private final FrameLayout rootView;

    private SelectCooperationPositionItemBinding(FrameLayout rootView, ImageView selectedIcon, TextView descText) {
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
        this.descText = descText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SelectCooperationPositionItemBinding bind(View rootView) {

        int id = R.id.iv_cooperation_item_selected;
        ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (selectedIcon != null) {

            int descTextId = R.id.tv_select_position_desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, descTextId);
            if (descText != null) {
                // The root must be a FrameLayout here, unlike the LinearLayout roots of the other
                // item bindings; another root type fails this cast.
                return new SelectCooperationPositionItemBinding((FrameLayout) rootView, selectedIcon, descText);
            }
            id = descTextId;
        }
        // Example: the icon is found but the text lookup returns null, so id holds descTextId and
        // the message names tv_select_position_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SelectCooperationPositionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_cooperation_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
