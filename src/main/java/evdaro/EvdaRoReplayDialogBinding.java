package evdaro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutRes;
import app.ids.ViewIds;

/**
 * Typed handles to the views of the reply dialog layout, whose root is a LinearLayout. There is no
 * parent-less inflate overload, so callers always pass a parent, which may be null when
 * attachToParent is false.
 */
public final class EvdaRoReplayDialogBinding implements ViewBinding {

    private final LinearLayout root;

    public final EditText editText;

    public final TextView nickNameText;

    public final TextView sendText;

    private EvdaRoReplayDialogBinding(LinearLayout root, EditText editText,
            TextView nickNameText, TextView sendText) {
        this.root = root;
        this.editText = editText;
        this.nickNameText = nickNameText;
        this.sendText = sendText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoReplayDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent only supplies LayoutParams. Attaching is done by hand, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.dialog_fragment_smart_message_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout containing et_content, tv_nick_name and tv_send. The first
     * one missing ends the lookups with an exception naming it.
     */
    public static EvdaRoReplayDialogBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId: {
            id = ViewIds.et_content;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ViewIds.tv_nick_name;
            TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }

            id = ViewIds.tv_send;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            return new EvdaRoReplayDialogBinding((LinearLayout) rootView, editText,
                    nickNameText, sendText);
        }
        // Only reached through a break. id still holds the view that failed the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
