/*
 * Binds the item_home_tools_right layout, whose FrameLayout root holds a tool icon ImageView, a
 * second ImageView and a tool-name TextView. bind finds the three children in order and returns
 * them together, or throws a NullPointerException naming the first id that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ItemHomeToolsRightBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivToolIcon;

  /**
   * Filled from the view with id tv_tool_freee. Despite that id's prefix, the view must be an
   * ImageView, or the assignment in bind throws ClassCastException.
   */
  public final ImageView ivToolFreee;

  public final TextView tvToolName;

  private ItemHomeToolsRightBinding(FrameLayout rootView, ImageView ivToolIcon,
      ImageView ivToolFreee, TextView tvToolName) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.ivToolFreee = ivToolFreee;
    this.tvToolName = tvToolName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemHomeToolsRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_home_tools_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeToolsRightBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // The checks run iv_tool_icon, tv_tool_freee, tv_tool_name. id keeps the last id tried, so a
    // break always names the first absent view, for example tv_tool_freee when both it and
    // tv_tool_name are missing.
    missingId: {
      id = ViewIds.iv_tool_icon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_freee;
      ImageView ivToolFreee = ViewBindings.findChildViewById(rootView, id);
      if (ivToolFreee == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      return new ItemHomeToolsRightBinding((FrameLayout) rootView, ivToolIcon, ivToolFreee,
          tvToolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
