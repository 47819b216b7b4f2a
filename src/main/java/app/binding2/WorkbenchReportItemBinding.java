/*
 * Binds five child views of a layout with a ConstraintLayout root: three images and two text
 * views. inflate builds the view tree detached, attaches it only on request and passes it to bind.
 * bind looks up the ids in order and throws a NullPointerException naming the first one not found;
 * otherwise it stores all five in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class WorkbenchReportItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView cover2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private WorkbenchReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView cover, @NonNull ImageView cover2, @NonNull TextView desc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cover = cover;
    this.cover2 = cover2;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbenchReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the view is attached below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_workbench_data_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding iv_arrow, iv_cover, iv_cover_2, tv_desc and tv_title,
   * looked up in that order.
   */
  @NonNull
  public static WorkbenchReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Breaking out keeps id at the failed lookup; with only iv_cover_2 missing, the arrow and
    // cover lookups succeed and the error names iv_cover_2.
    missingId: {
      id = ViewIds.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.iv_cover_2;
      ImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all five views found; casting a root of another type throws
      // ClassCastException.
      return new WorkbenchReportItemBinding((ConstraintLayout) rootView, arrow, cover, cover2, desc,
          title);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
