/*
 * Inflates or binds the dialog_fragment_smart_message_replay layout and requires three children,
 * checked in this order: an EditText et_content, then TextViews tv_nick_name and tv_send. Each
 * inflate overload ends in bind, which throws a NullPointerException naming the first absent id
 * and otherwise builds the instance through the private constructor.
 */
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
 * Typed handles to the views of the dialog_fragment_smart_message_replay layout, the reply dialog
 * of a smart message. After bind returns, every public field is non-null and the root is a
 * LinearLayout.
 */
public final class EvdaRoReplayDialogBinding implements ViewBinding {

    private final LinearLayout root;

    /**
     * The generic lookup result is assigned to EditText, so a view with the et_content id but of
     * another class fails with ClassCastException rather than the missing-view error.
     */
    public final EditText etContent;

    public final TextView nickNameText;

    public final TextView tvSend;

    private EvdaRoReplayDialogBinding(LinearLayout root, EditText etContent, TextView nickNameText, TextView tvSend) {
        this.root = root;
        this.etContent = etContent;
        this.nickNameText = nickNameText;
        this.tvSend = tvSend;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoReplayDialogBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static EvdaRoReplayDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(LayoutRes.dialog_fragment_smart_message_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvdaRoReplayDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = ViewIds.tv_nick_name;
            TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }

            id = ViewIds.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            return new EvdaRoReplayDialogBinding((LinearLayout) rootView, etContent, nickNameText, tvSend);
        }
        // id is the one whose lookup broke out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
