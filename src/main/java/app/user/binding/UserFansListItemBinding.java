/*
 * Binds a list row whose root is a ConstraintLayout holding the avatar and followState images plus
 * the fansCount, name and registerTime text views. inflate produces the row and may attach it to
 * parent. bind checks that all five children exist and constructs the binding, whose fields are
 * final, or throws naming the first absent id.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res8.Layout;
import app.res8.ViewIds;

public final class UserFansListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView followState;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView registerTime;

  /**
   * Two ImageViews and three TextViews share types, so the compiler cannot catch swapped
   * arguments; the call in bind must keep this exact parameter order.
   */
  private UserFansListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView followState, @NonNull TextView fansCount, @NonNull TextView name,
      @NonNull TextView registerTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followState = followState;
    this.fansCount = fansCount;
    this.name = name;
    this.registerTime = registerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_user_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFansListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // iv_user_avatar and tv_user_name are also looked up by WidgetHomeMineUserInfoBinding, and
      // tv_user_fans_count by WidgetHomeMineUserAttributePointBinding. Each search runs beneath
      // the given root, so the shared ids do not mix views between layouts.
      id = ViewIds.iv_user_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.iv_user_follow_state;
      ImageView followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      id = ViewIds.tv_user_fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.tv_user_register_time;
      TextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      // The cast requires the row's top-level view to be a ConstraintLayout.
      return new UserFansListItemBinding((ConstraintLayout) rootView, avatar, followState, fansCount,
          name, registerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
