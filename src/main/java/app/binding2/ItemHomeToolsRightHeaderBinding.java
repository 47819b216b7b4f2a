/*
 * Binds the item_home_tools_right_header layout, a FrameLayout root with one TextView,
 * tv_item_name, which callers reach through tvItemName.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ItemHomeToolsRightHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvItemName;

  private ItemHomeToolsRightHeaderBinding(FrameLayout rootView, TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemHomeToolsRightHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply that parent's layout params to the
    // root. Attaching happens only on request and needs a non-null parent, or addView throws.
    View root = inflater.inflate(LayoutIds.item_home_tools_right_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeToolsRightHeaderBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only after tv_item_name is found. Casting to FrameLayout throws ClassCastException
      // if bind was handed a root of another type.
      return new ItemHomeToolsRightHeaderBinding((FrameLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
