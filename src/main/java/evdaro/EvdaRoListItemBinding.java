/*
 * Inflates or binds the item_smart_message_list layout and checks that its six required children
 * are present before exposing them. inflate hands the new tree to bind, which looks up
 * tv_msg_content, tv_msg_time, tv_nick_name, tv_replay, view_divider and view_dot in that order
 * and stops at the first one missing. The constructor is private, so bind is the only way to build
 * an instance.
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
 * Typed handles to the views of the item_smart_message_list layout, one message of the smart
 * messages. After bind returns, every public field is non-null and the root is a LinearLayout.
 */
public final class EvdaRoListItemBinding implements ViewBinding {

    private final LinearLayout root;

    public final TextView contentText;

    public final TextView timeText;

    public final TextView nickNameText;

    public final TextView replyText;

    public final View viewDivider;

    public final View dotView;

    private EvdaRoListItemBinding(LinearLayout root, TextView contentText, TextView timeText, TextView nickNameText, TextView replyText, View viewDivider, View dotView) {
        this.root = root;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nickNameText = nickNameText;
        this.replyText = replyText;
        this.viewDivider = viewDivider;
        this.dotView = dotView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoListItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static EvdaRoListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true, the parent, which must then be
        // non-null, receives the root through the addView below before bind runs.
        View root = inflater.inflate(LayoutRes.item_smart_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvdaRoListItemBinding bind(View rootView) {
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out with id naming the
        // missing view, and only a complete pass reaches the return inside.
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
            TextView replyText = ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            // Typed as plain View, so the view carrying view_divider may be of any class.
            id = ViewIds.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = ViewIds.view_dot;
            View dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            return new EvdaRoListItemBinding((LinearLayout) rootView, contentText, timeText, nickNameText, replyText, viewDivider, dotView);
        }
        // Reached only through a break. For example, a layout that holds the first three ids but
        // lacks tv_replay fails here with tv_replay's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
