/*
 * Binds the row layout LayoutIds.item_tool_find_data_report, rooted in a ConstraintLayout, to two
 * ImageViews, a ProductTypeWidget, two TextViews and a plain View. The only inflate overload takes
 * a parent and an attach flag, inflates without attaching through the inflater, adds the root when
 * asked and calls bind. bind checks the six ids in a fixed order and constructs the binding only
 * when every one is found; the first miss ends in a NullPointerException naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.zensavik.dia.tools.widgets.ProductTypeWidget;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolFindDataReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  /**
   * Read from id tv_product_type and cast to ProductTypeWidget, so the view behind that id must be
   * of that class.
   */
  @NonNull
  public final ProductTypeWidget tvProductType;

  @NonNull
  public final TextView tvToolsTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so bind stores any view class with id view_line.
   */
  @NonNull
  public final View viewLine;

  private ToolFindDataReportItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover,
      @NonNull ProductTypeWidget tvProductType, @NonNull TextView tvToolsTitle,
      @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvProductType = tvProductType;
    this.tvToolsTitle = tvToolsTitle;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolFindDataReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_tool_find_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFindDataReportItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first null lookup wins: a row lacking both iv_cover and view_line finds iv_avatar,
    // breaks at iv_cover, and reports only iv_cover.
    missingId: {
      id = ViewIds.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_product_type;
      ProductTypeWidget tvProductType = (ProductTypeWidget) ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = ViewIds.tv_tools_title;
      TextView tvToolsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ViewIds.view_line;
      // No cast, so this lookup fails only when view_line is absent.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ToolFindDataReportItemBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          tvProductType, tvToolsTitle, tvUserName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
