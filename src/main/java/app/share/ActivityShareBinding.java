/*
 * Binds the share screen layout, a frame holding five buttons, to typed final fields so callers
 * reach each button without their own ID lookups. Both inflate methods build the view and then
 * hand it to bind, and bind can also be called on a view that already exists. An instance is fixed
 * once built, and getRoot returns the frame to pass to setContentView or add to a container.
 */
package app.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.shareresources.R;

/**
 * ActivityShare页面视图绑定
 */
public final class ActivityShareBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to FrameLayout, so a layout whose root is any other
     * type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnShareCircleFriend;

    @NonNull
    public final Button btnShareCopy;

    @NonNull
    public final Button btnShareFriend;

    @NonNull
    public final Button btnShareMore;

    private ActivityShareBinding(
            @NonNull FrameLayout root,
            @NonNull Button btnCancel,
            @NonNull Button btnShareCircleFriend,
            @NonNull Button btnShareCopy,
            @NonNull Button btnShareFriend,
            @NonNull Button btnShareMore) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnShareCircleFriend = btnShareCircleFriend;
        this.btnShareCopy = btnShareCopy;
        this.btnShareFriend = btnShareFriend;
        this.btnShareMore = btnShareMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container, which
        // suits a view passed straight to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent but never attaching here lets the inflater build layout parameters
        // from the parent without adding the view. The add below happens only on request, so a
        // true flag with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labeled block past the return, while id still holds
        // the ID being looked up at that moment.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_share_circle_friend;
            Button btnShareCircleFriend = ViewBindings.findChildViewById(rootView, id);
            if (btnShareCircleFriend == null) {
                break missingId;
            }

            id = R.id.btn_share_copy;
            Button btnShareCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnShareCopy == null) {
                break missingId;
            }

            id = R.id.btn_share_friend;
            Button btnShareFriend = ViewBindings.findChildViewById(rootView, id);
            if (btnShareFriend == null) {
                break missingId;
            }

            id = R.id.btn_share_more;
            Button btnShareMore = ViewBindings.findChildViewById(rootView, id);
            if (btnShareMore == null) {
                break missingId;
            }

            return new ActivityShareBinding((FrameLayout) rootView, btnCancel, btnShareCircleFriend,
                    btnShareCopy, btnShareFriend, btnShareMore);
        }
        // For example, if btnCancel is found but btn_share_circle_friend is not, id is
        // R.id.btn_share_circle_friend here, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
