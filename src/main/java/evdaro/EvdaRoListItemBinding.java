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
 * Typed handles to one message list row. All six child views are required, and the root must be a
 * LinearLayout.
 */
public final class EvdaRoListItemBinding implements ViewBinding {

    private final LinearLayout root;

    public final TextView contentText;

    public final TextView timeText;

    public final TextView nickNameText;

    public final TextView replayText;

    public final View dividerView;

    public final View dotView;

    private EvdaRoListItemBinding(LinearLayout root, TextView contentText, TextView timeText,
            TextView nickNameText, TextView replayText, View dividerView, View dotView) {
        this.root = root;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nickNameText = nickNameText;
        this.replayText = replayText;
        this.dividerView = dividerView;
        this.dotView = dotView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent gives the row LayoutParams sized for it. When this is used
        // for RecyclerView items, pass false for attachToParent, because the RecyclerView adds
        // item views itself.
        View root = inflater.inflate(LayoutRes.item_smart_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only below rootView. An id such as tv_nick_name or view_divider that also
     * appears in other layouts matches only this row's copy.
     */
    public static EvdaRoListItemBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        // The order here decides which view is named when several are missing: content, time, nick
        // name, reply, divider, dot.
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

            id = ViewIds.tv_nick_name;
            TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }

            id = ViewIds.tv_replay;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = ViewIds.view_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.view_dot;
            View dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            return new EvdaRoListItemBinding((LinearLayout) rootView, contentText, timeText,
                    nickNameText, replayText, dividerView, dotView);
        }
        // id is the view whose lookup returned null. The NullPointerException message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
