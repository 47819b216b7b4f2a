/*
 * Binds the activity_watcher_avatar layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up both required children by id and throws a NullPointerException naming
 * the first one it cannot find. The root must be a LinearLayout, because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

public final class ActivityWatcherAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibShareImageClose;

  @NonNull
  public final ImageView ibWatcherImage;

  private ActivityWatcherAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibShareImageClose, @NonNull ImageView ibWatcherImage) {
    this.rootView = rootView;
    this.ibShareImageClose = ibShareImageClose;
    this.ibWatcherImage = ibWatcherImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatcherAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatcherAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToParent false so parent only supplies layout params,
    // then adds the view by hand; a true flag requires a non-null parent.
    View root = inflater.inflate(CalendarResourceLayouts.activity_watcher_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatcherAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so that after a break it still holds the id of the view
      // that was not found.
      id = ViewIds.ib_share_image_close;
      ImageButton ibShareImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ibShareImageClose == null) {
        break missingId;
      }

      id = ViewIds.ib_watcher_image;
      ImageView ibWatcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ibWatcherImage == null) {
        break missingId;
      }

      return new ActivityWatcherAvatarBinding((LinearLayout) rootView, ibShareImageClose,
          ibWatcherImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
