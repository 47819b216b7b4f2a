/*
 * Binds a ConstraintLayout-rooted layout with three TextViews. inflate creates the tree, adds it
 * to the parent only when asked, and hands it to bind. bind finds the texts one after another and
 * returns a binding only if all three exist. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package app.ralnonia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class ItemRalnoNiaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemRalnoNiaListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRalnoNiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only supplies layout
    // params unless attachToParent requests addView.
    View root = inflater.inflate(LayoutIds.item_yan_zhi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRalnoNiaListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The lookup order follows the constructor's argument order, which only matters for which id
      // the error reports.
      id = ViewIds.tv_ralnonia_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.tv_ralnonia_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.tv_ralnonia_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's outer element must stay that type or
      // this throws ClassCastException.
      return new ItemRalnoNiaListBinding((ConstraintLayout) rootView, countText, timeText, titleText);
    }
    // id still holds the constant from the lookup that returned null, because nothing reassigns it
    // after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
