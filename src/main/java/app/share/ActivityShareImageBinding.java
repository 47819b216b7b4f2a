/*
 * Binds the share image screen, a linear layout with a close button, an image and three text
 * labels, to typed final fields. Both inflate methods inflate R.layout.activity_share_image and
 * then pass the result to bind. bind resolves every child before the constructor runs, so no field
 * is ever left null. The field names differ from the layout IDs: closeButton comes from
 * ib_share_image_close, shareImage from iv_share_image, and the three labels from the tv_share_*
 * IDs.
 */
package app.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.shareresources.R;

/**
 * ActivityShareImage页面视图绑定
 */
public final class ActivityShareImageBinding implements ViewBinding {
    /**
     * Filled with the view given to bind after a cast to LinearLayout, which throws a
     * ClassCastException if the layout root is another type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView circleFriendText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView downloadText;

    @NonNull
    public final TextView friendText;

    @NonNull
    public final ImageView shareImage;

    /**
     * Parameters follow the order in which bind looks the views up, not the order of the fields.
     * Keep the two in step when adding a view, since the three TextView parameters share one type
     * and a swap would still compile.
     */
    private ActivityShareImageBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton closeButton,
            @NonNull ImageView shareImage,
            @NonNull TextView circleFriendText,
            @NonNull TextView downloadText,
            @NonNull TextView friendText) {
        this.root = root;
        this.circleFriendText = circleFriendText;
        this.closeButton = closeButton;
        this.downloadText = downloadText;
        this.friendText = friendText;
        this.shareImage = shareImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is added to it below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_share_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break from this block skips the return and leaves id on the first ID whose lookup came
        // back null.
        missingId: {
            id = R.id.ib_share_image_close;
            ImageButton ibShareImageClose = ViewBindings.findChildViewById(rootView, id);
            if (ibShareImageClose == null) {
                break missingId;
            }

            id = R.id.iv_share_image;
            ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShareImage == null) {
                break missingId;
            }

            id = R.id.tv_share_circle_friend;
            TextView tvShareCircleFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCircleFriend == null) {
                break missingId;
            }

            id = R.id.tv_share_download;
            TextView tvShareDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvShareDownload == null) {
                break missingId;
            }

            id = R.id.tv_share_friend;
            TextView tvShareFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvShareFriend == null) {
                break missingId;
            }

            return new ActivityShareImageBinding((LinearLayout) rootView, ibShareImageClose,
                    ivShareImage, tvShareCircleFriend, tvShareDownload, tvShareFriend);
        }
        // For example, if tv_share_download is missing, the earlier three lookups succeed, and the
        // message names tv_share_download.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
