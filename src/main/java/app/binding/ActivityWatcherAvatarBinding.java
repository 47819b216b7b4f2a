/*
 * Binds the watcher-avatar layout to typed fields. inflate turns the layout into views, and bind
 * looks up the close button and then the image by ID, wrapping them with a root that must be a
 * LinearLayout. The lookups run in order, and the first missing view stops binding with a
 * NullPointerException that names its resource.
 */
package app.binding;

import app.resource.LayoutIds;
import app.resource.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWatcherAvatarBinding implements ViewBinding {

    private final LinearLayout root;

    public final ImageButton ibShareImageClose;

    public final ImageView ibWatcherImage;

    private ActivityWatcherAvatarBinding(
        LinearLayout root,
        ImageButton ibShareImageClose,
        ImageView ibWatcherImage) {
        this.root = root;
        this.ibShareImageClose = ibShareImageClose;
        this.ibWatcherImage = ibWatcherImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before each lookup, so when a lookup fails it still holds the ID that
     * failed and the exception message names that view.
     */
    public static ActivityWatcherAvatarBinding bind(View rootView) {
        int id = ResourceIds.ib_share_image_close;
        ImageButton ibShareImageClose = ViewBindings.findChildViewById(rootView, id);
        if (ibShareImageClose != null) {
            id = ResourceIds.ib_watcher_image;
            ImageView ibWatcherImage = ViewBindings.findChildViewById(rootView, id);
            if (ibWatcherImage != null) {
                // The root is cast to LinearLayout, so a different root type throws
                // ClassCastException.
                return new ActivityWatcherAvatarBinding((LinearLayout) rootView, ibShareImageClose, ibWatcherImage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityWatcherAvatarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static ActivityWatcherAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand when asked. This way the result
        // wraps the layout's own root rather than the parent; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.activity_watcher_avatar, parent, false);

        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
    }

}
