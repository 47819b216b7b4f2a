/*
 * Binds a small widget layout inflated directly into a caller's ViewGroup, exposing a balance
 * container and text and a point container and text. inflate adds the layout's views to parent and
 * then binds against parent, which becomes the root returned by getRoot. bind can also be called
 * on any existing view that contains the four ids.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res8.Layout;
import app.res8.ViewIds;

public final class WidgetHomeMineUserBalanceAndPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointText;

  /**
   * The constructor takes both LinearLayouts, then both TextViews, and bind must match that order;
   * a swapped same-typed pair would still compile.
   */
  private WidgetHomeMineUserBalanceAndPointBinding(@NonNull View rootView,
      @NonNull LinearLayout balanceLayout, @NonNull LinearLayout pointLayout,
      @NonNull TextView balanceText, @NonNull TextView pointText) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.pointLayout = pointLayout;
    this.balanceText = balanceText;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMineUserBalanceAndPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because parent is both the inflation target and the root
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Layout.widget_home_mine_user_balance_and_point_v3910, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeMineUserBalanceAndPointBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.ll_user_balance;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_point;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_user_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.tv_user_point;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // All four lookups succeeded. rootView is stored as-is without a cast, so the root's
      // concrete type is not constrained.
      return new WidgetHomeMineUserBalanceAndPointBinding(rootView, balanceLayout, pointLayout,
          balanceText, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
