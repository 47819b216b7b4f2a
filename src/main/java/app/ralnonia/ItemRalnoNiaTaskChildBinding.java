/*
 * Binds a ConstraintLayout-rooted layout with six children: a FrameLayout, an ImageView, three
 * TextViews and a plain View. inflate builds the tree, optionally attaches it, and calls bind.
 * bind resolves the children strictly in order and stops at the first absent one with a
 * NullPointerException carrying that id's resource name. A binding is therefore only returned with
 * all six fields filled.
 */
package app.ralnonia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class ItemRalnoNiaTaskChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the fl_ralnonia_task_do id, not from an id matching this field's name, so search
   * by that id when editing the layout.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView doText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ralnoniaCountText;

  /**
   * Declared as plain View, so any view class placed under the view_ralnonia_line id satisfies the
   * lookup without a cast error.
   */
  @NonNull
  public final View lineView;

  private ItemRalnoNiaTaskChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressLayout, @NonNull ImageView logoImage, @NonNull TextView doText,
      @NonNull TextView nameText, @NonNull TextView ralnoniaCountText, @NonNull View lineView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.logoImage = logoImage;
    this.doText = doText;
    this.nameText = nameText;
    this.ralnoniaCountText = ralnoniaCountText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRalnoNiaTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose; the manual addView below keeps attaching optional while
    // still letting the parent shape layout params.
    View root = inflater.inflate(LayoutIds.item_yan_zhi_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRalnoNiaTaskChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = ViewIds.fl_ralnonia_task_do;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_ralnonia_task_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.tv_ralnonia_task_do;
      TextView doText = ViewBindings.findChildViewById(rootView, id);
      if (doText == null) {
        break missingId;
      }

      id = ViewIds.tv_ralnonia_task_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tv_ralnonia_task_ralnonia_count;
      TextView ralnoniaCountText = ViewBindings.findChildViewById(rootView, id);
      if (ralnoniaCountText == null) {
        break missingId;
      }

      // This is the last of six checks. Reaching it means the five earlier views were found, so a
      // failure here always reports view_ralnonia_line.
      id = ViewIds.view_ralnonia_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root element throws ClassCastException
      // even though every child was found.
      return new ItemRalnoNiaTaskChildBinding((ConstraintLayout) rootView, progressLayout, logoImage,
          doText, nameText, ralnoniaCountText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
