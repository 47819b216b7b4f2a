/*
 * Binds the row layout LayoutIds.item_tool_find_data_tool, rooted in a LinearLayout, to an
 * ImageView and two TextViews. Callers must pass a parent and an attach flag; inflate inflates
 * with attachToRoot false, adds the root on request and passes it to bind. bind returns a binding
 * only when iv_cover, tv_tool_btn and tv_tools_title are all present, and otherwise throws naming
 * the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolFindDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCover;

  /**
   * Looked up and cast as a TextView, so the view behind tv_tool_btn must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView tvToolBtn;

  @NonNull
  public final TextView tvToolsTitle;

  private ToolFindDataItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivCover,
      @NonNull TextView tvToolBtn, @NonNull TextView tvToolsTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvToolBtn = tvToolBtn;
    this.tvToolsTitle = tvToolsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolFindDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.item_tool_find_data_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFindDataItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If tv_tool_btn is missing, iv_cover was already found, tv_tools_title is not tried, and the
    // message names tv_tool_btn.
    missingId: {
      id = ViewIds.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_btn;
      TextView tvToolBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_tools_title;
      TextView tvToolsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the row.
      return new ToolFindDataItemBinding((LinearLayout) rootView, ivCover, tvToolBtn, tvToolsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
