/*
 * Binds the item_home_tools_left layout, a LinearLayout root with a single TextView, tv_item_name,
 * which callers reach through tvItemName.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ItemHomeToolsLeftBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvItemName;

  private ItemHomeToolsLeftBinding(LinearLayout rootView, TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeToolsLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflate inside parent without attaching so the root receives layout params suited to that
    // parent. With attachToParent true the root is added at once, and a null parent then throws in
    // addView.
    View root = inflater.inflate(LayoutIds.item_home_tools_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeToolsLeftBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only once tv_item_name is found. The LinearLayout cast throws ClassCastException
      // for a root of any other type.
      return new ItemHomeToolsLeftBinding((LinearLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
