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
 * Typed handles to one reply row: content, time and divider. The root must be a LinearLayout.
 */
public final class EvdaRoReplayItemBinding implements ViewBinding {

    private final LinearLayout root;

    public final TextView contentText;

    public final TextView timeText;

    public final View dividerView;

    private EvdaRoReplayItemBinding(LinearLayout root, TextView contentText,
            TextView timeText, View dividerView) {
        this.root = root;
        this.contentText = contentText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoReplayItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for LayoutParams. If attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(LayoutRes.item_smart_message_replay_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the three required children in order. The first one missing stops the search, and its
     * id is named in the exception. A non-LinearLayout root fails the cast.
     */
    public static EvdaRoReplayItemBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId: {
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
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new EvdaRoReplayItemBinding((LinearLayout) rootView, contentText, timeText,
                    dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
