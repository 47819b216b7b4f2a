/*
 * Inflates or binds the item_smart_message_replay_list layout, which must hold tv_msg_content,
 * tv_msg_time and view_divider below its LinearLayout root. bind checks them in that order and
 * throws a NullPointerException with the resource name of the first missing id. The same ids
 * appear in the message list item binding, and each binding only sees the views inside the root it
 * is given.
 */
package evdaro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutRes;
import app.ids.ViewIds;

/**
 * Typed handles to the views of the item_smart_message_replay_list layout, one reply of the user.
 * After bind returns, every public field is non-null and the root is a LinearLayout.
 */
public final class EvdaRoReplayItemBinding implements ViewBinding {

    private final LinearLayout root;

    public final TextView contentText;

    public final TextView timeText;

    public final View viewDivider;

    private EvdaRoReplayItemBinding(LinearLayout root, TextView contentText, TextView timeText, View viewDivider) {
        this.root = root;
        this.contentText = contentText;
        this.timeText = timeText;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoReplayItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached, and its own layout_ attributes have no
        // parent to be applied against.
        return inflate(inflater, null, false);
    }

    public static EvdaRoReplayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only lends layout params here; attaching is done below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutRes.item_smart_message_replay_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvdaRoReplayItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups search under rootView only, so matching ids elsewhere in the window do not
            // count.
            id = ViewIds.tv_msg_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = ViewIds.tv_msg_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new EvdaRoReplayItemBinding((LinearLayout) rootView, contentText, timeText, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
