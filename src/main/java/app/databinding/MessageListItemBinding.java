/*
 * Binds one message list item layout and exposes eight children as non-null final fields. These
 * are two plain Views, a ConstraintLayout Barrier, an avatar ImageView and four TextViews. inflate
 * builds the tree and passes its root to bind. bind finds each child by id in field order and
 * casts all but the plain Views. It returns the binding only if every child exists, and otherwise
 * throws with the first missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dot and line1 are typed as plain View, so bind applies no cast to them. Any view type under
   * those ids is accepted, and callers can only use View methods on them.
   */
  @NonNull
  public final View dot;

  /**
   * groupDivider is a ConstraintLayout Barrier helper. Although it is not a visible content view,
   * it is required like the others, and removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier groupDivider;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvMessageDesc;

  @NonNull
  public final TextView tvMessageFrom;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * The constructor is private. bind is the only caller and passes only non-null views.
   */
  private MessageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull Barrier groupDivider, @NonNull ImageView ivUserAvatar, @NonNull View line1,
      @NonNull TextView tvMessageDesc, @NonNull TextView tvMessageFrom,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.groupDivider = groupDivider;
    this.ivUserAvatar = ivUserAvatar;
    this.line1 = line1;
    this.tvMessageDesc = tvMessageDesc;
    this.tvMessageFrom = tvMessageFrom;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. A non-null parent still
    // contributes layout params.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.item_message_list_v5000, parent, false);
    // Requires a non-null parent. addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dot, group_divider, iv_user_avatar, line1 and then the four text views. A break
    // leaves id naming the view that failed. For example, with iv_user_avatar missing, the message
    // names iv_user_avatar, and line1 and the texts are not searched.
    missingId: {
      id = ViewIds.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ViewIds.group_divider;
      // This cast throws ClassCastException if group_divider is bound to something other than a
      // Barrier.
      Barrier groupDivider = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.tv_message_desc;
      TextView tvMessageDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_message_from;
      TextView tvMessageFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFrom == null) {
        break missingId;
      }

      id = ViewIds.tv_message_time;
      TextView tvMessageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = ViewIds.tv_message_title;
      TextView tvMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot. Otherwise this cast throws.
      return new MessageListItemBinding((ConstraintLayout) rootView, dot, groupDivider, ivUserAvatar,
          line1, tvMessageDesc, tvMessageFrom, tvMessageTime, tvMessageTitle);
    }
    // id here is always the id of the lookup that broke the block. Its resource name makes the
    // exception text identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
