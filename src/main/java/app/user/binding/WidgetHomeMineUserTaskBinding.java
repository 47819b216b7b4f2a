/*
 * Binds the task widget: a taskListIcon image plus three LinearLayout and TextView pairs for the
 * end, ing and selected states. inflate adds the widget's views into the supplied parent, which
 * becomes the root, and then calls bind on it. bind resolves seven ids in a fixed order and throws
 * naming the first absent one. Fields are public and final, so callers read the views directly but
 * cannot reassign them.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res8.Layout;
import app.res8.ViewIds;

public final class WidgetHomeMineUserTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView taskListIcon;

  @NonNull
  public final LinearLayout taskEndLayout;

  @NonNull
  public final TextView taskEndCount;

  @NonNull
  public final LinearLayout taskIngLayout;

  @NonNull
  public final TextView taskIngCount;

  @NonNull
  public final LinearLayout taskSelectedLayout;

  @NonNull
  public final TextView taskSelectedCount;

  /**
   * The parameters are the icon, then the three layouts, then the three counts. bind must pass
   * them the same way, because swapped LinearLayout or TextView arguments would compile and bind
   * the wrong views.
   */
  private WidgetHomeMineUserTaskBinding(@NonNull View rootView, @NonNull ImageView taskListIcon,
      @NonNull LinearLayout taskEndLayout, @NonNull LinearLayout taskIngLayout,
      @NonNull LinearLayout taskSelectedLayout, @NonNull TextView taskEndCount,
      @NonNull TextView taskIngCount, @NonNull TextView taskSelectedCount) {
    this.rootView = rootView;
    this.taskListIcon = taskListIcon;
    this.taskEndLayout = taskEndLayout;
    this.taskIngLayout = taskIngLayout;
    this.taskSelectedLayout = taskSelectedLayout;
    this.taskEndCount = taskEndCount;
    this.taskIngCount = taskIngCount;
    this.taskSelectedCount = taskSelectedCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMineUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation, because the layout would have nowhere to attach
    // and bind would have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Layout.widget_home_mine_user_task_v3910, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeMineUserTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is the icon, then all layouts, then all counts. It only decides which id is
      // reported when more than one is missing.
      id = ViewIds.iv_user_task_list;
      ImageView taskListIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskListIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_user_task_end;
      LinearLayout taskEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskEndLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_task_ing;
      LinearLayout taskIngLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskIngLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_task_selected;
      LinearLayout taskSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSelectedLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_user_task_end_count;
      TextView taskEndCount = ViewBindings.findChildViewById(rootView, id);
      if (taskEndCount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_task_ing_count;
      TextView taskIngCount = ViewBindings.findChildViewById(rootView, id);
      if (taskIngCount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_task_selected_count;
      TextView taskSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (taskSelectedCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; rootView is kept as a plain View with
      // no cast.
      return new WidgetHomeMineUserTaskBinding(rootView, taskListIcon, taskEndLayout, taskIngLayout,
          taskSelectedLayout, taskEndCount, taskIngCount, taskSelectedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
