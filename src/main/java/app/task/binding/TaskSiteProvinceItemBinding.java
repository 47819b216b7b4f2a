/*
 * Ties the item_task_site_province_v3900 layout to typed references for its icon and name views.
 * inflateAndAttach inflates the layout, adds it to parent if asked, then hands the root to bind.
 * bind looks up both children and either builds the binding or throws, naming the first id it
 * could not find.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res16.Id;
import taskres.Layout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskSiteProvinceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final ImageView selectedProvinceIcon;

  public final TextView provinceName;

  private TaskSiteProvinceItemBinding(LinearLayout rootView, ImageView selectedProvinceIcon,
      TextView provinceName) {
    this.rootView = rootView;
    this.selectedProvinceIcon = selectedProvinceIcon;
    this.provinceName = provinceName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaskSiteProvinceItemBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = Id.iv_task_selected_province;
      ImageView selectedProvinceIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedProvinceIcon == null) {
        break missingId;
      }

      id = Id.tv_task_province_name;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new TaskSiteProvinceItemBinding((LinearLayout) rootView, selectedProvinceIcon,
          provinceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TaskSiteProvinceItemBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so inflate returns the
    // inflated root and not parent, and bind below always receives the root itself.
    View root = inflater.inflate(Layout.item_task_site_province_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
