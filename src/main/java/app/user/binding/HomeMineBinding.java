/*
 * Binds fragment_home_mine_v3910: a root LinearLayout holding five custom widget views, a
 * FrameLayout, a RecyclerView and a SmartRefreshLayout. Callers either inflate the layout through
 * inflate, which may add the new root to a parent, or pass an existing root to bind. Both paths
 * end in bind, which looks up all eight views and stops at the first absent one. The resulting
 * object exposes the views as public final fields, and getRoot returns the top-level LinearLayout.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.user.association.myself.widget.HomeMineUserAttributePointWidget;
import com.zensavik.dia.user.association.myself.widget.HomeMineUserBalanceAndPointWidget;
import com.zensavik.dia.user.association.myself.widget.HomeMineUserFunctionsWidget;
import com.zensavik.dia.user.association.myself.widget.HomeMineUserInfoWidget;
import com.zensavik.dia.user.association.myself.widget.HomeMineUserTaskWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res8.Layout;
import app.res8.ViewIds;

public final class HomeMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeMineUserAttributePointWidget attributePointWidget;

  @NonNull
  public final HomeMineUserBalanceAndPointWidget balanceAndPointWidget;

  /**
   * A plain FrameLayout resolved by ViewIds.fl_home_module; nothing in this class places content
   * in it.
   */
  @NonNull
  public final FrameLayout flHomeModule;

  @NonNull
  public final HomeMineUserFunctionsWidget functionsWidget;

  @NonNull
  public final HomeMineUserInfoWidget infoWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final HomeMineUserTaskWidget taskWidget;

  /**
   * Every parameter has a distinct type, so an argument swapped in the call from bind fails to
   * compile instead of binding the wrong view.
   */
  private HomeMineBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMineUserAttributePointWidget attributePointWidget,
      @NonNull HomeMineUserBalanceAndPointWidget balanceAndPointWidget,
      @NonNull FrameLayout flHomeModule, @NonNull HomeMineUserFunctionsWidget functionsWidget,
      @NonNull HomeMineUserInfoWidget infoWidget, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull HomeMineUserTaskWidget taskWidget) {
    this.rootView = rootView;
    this.attributePointWidget = attributePointWidget;
    this.balanceAndPointWidget = balanceAndPointWidget;
    this.flHomeModule = flHomeModule;
    this.functionsWidget = functionsWidget;
    this.infoWidget = infoWidget;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskWidget = taskWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. addView below does the attaching, so bind still gets the inflated
    // root.
    View root = inflater.inflate(Layout.fragment_home_mine_v3910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception reports the
    // first in this sequence. For example, a root lacking both fl_home_module and recycler_view
    // fails on fl_home_module.
    missingId: {
      id = ViewIds.fl_home_module;
      FrameLayout flHomeModule = ViewBindings.findChildViewById(rootView, id);
      if (flHomeModule == null) {
        break missingId;
      }

      id = ViewIds.home_mine_user_attribute_functions_widget;
      HomeMineUserFunctionsWidget functionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (functionsWidget == null) {
        break missingId;
      }

      id = ViewIds.home_mine_user_attribute_point_widget;
      HomeMineUserAttributePointWidget attributePointWidget = ViewBindings.findChildViewById(rootView, id);
      if (attributePointWidget == null) {
        break missingId;
      }

      id = ViewIds.home_mine_user_balance_and_point_widget;
      HomeMineUserBalanceAndPointWidget balanceAndPointWidget = ViewBindings.findChildViewById(rootView, id);
      if (balanceAndPointWidget == null) {
        break missingId;
      }

      id = ViewIds.home_mine_user_info_widget;
      HomeMineUserInfoWidget infoWidget = ViewBindings.findChildViewById(rootView, id);
      if (infoWidget == null) {
        break missingId;
      }

      id = ViewIds.home_mine_user_task_widget;
      HomeMineUserTaskWidget taskWidget = ViewBindings.findChildViewById(rootView, id);
      if (taskWidget == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new HomeMineBinding((LinearLayout) rootView, attributePointWidget,
          balanceAndPointWidget, flHomeModule, functionsWidget, infoWidget, recyclerView,
          smartRefreshLayout, taskWidget);
    }
    // Reached only through break, while id still holds the resource that was not found;
    // getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
