/*
 * Binds the user info widget: avatar, authentication icons, name text, and a sign area made of a
 * FrameLayout, an ImageView and a TextView. Like the other widget bindings, inflate fills a
 * caller's ViewGroup and binds against it, so getRoot returns that parent. bind checks the seven
 * ids one after another and builds the binding only when every one resolves.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res8.Layout;
import app.res8.ViewIds;

public final class WidgetHomeMineUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView authenticationGoIcon;

  @NonNull
  public final ImageView authenticationLabelIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final FrameLayout signLayout;

  @NonNull
  public final TextView signText;

  /**
   * The constructor takes signLayout first, then four ImageViews, then two TextViews. bind must
   * pass them in this order, because swapped same-typed arguments compile without error.
   */
  private WidgetHomeMineUserInfoBinding(@NonNull View rootView,
      @NonNull FrameLayout signLayout, @NonNull ImageView authenticationGoIcon,
      @NonNull ImageView authenticationLabelIcon, @NonNull ImageView avatarIcon,
      @NonNull ImageView signIcon, @NonNull TextView nameText,
      @NonNull TextView signText) {
    this.rootView = rootView;
    this.signLayout = signLayout;
    this.authenticationGoIcon = authenticationGoIcon;
    this.authenticationLabelIcon = authenticationLabelIcon;
    this.avatarIcon = avatarIcon;
    this.signIcon = signIcon;
    this.nameText = nameText;
    this.signText = signText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with the parameter name as message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Layout.widget_home_mine_user_info_v3910, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeMineUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.fl_user_sign;
      FrameLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_user_authentication_go;
      ImageView authenticationGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (authenticationGoIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_user_authentication_label;
      ImageView authenticationLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLabelIcon == null) {
        break missingId;
      }

      // iv_user_avatar and tv_user_name also appear in UserFansListItemBinding. Lookups here
      // search only beneath rootView, so the two layouts do not interfere.
      id = ViewIds.iv_user_avatar;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_user_sign;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_user_sign were absent, six views would be found first
      // and the exception would still name tv_user_sign.
      id = ViewIds.tv_user_sign;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      return new WidgetHomeMineUserInfoBinding(rootView, signLayout, authenticationGoIcon,
          authenticationLabelIcon, avatarIcon, signIcon, nameText, signText);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the exact
    // id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
