/*
 * Binds a ConstraintLayout-rooted cart item that holds a delete ImageButton, a hospital name text
 * and a quota text. inflate builds the item and passes it to bind, which resolves the three IDs in
 * order and throws with the resource name of the first one absent, so a returned instance is
 * always complete.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

public final class ItemTaskRuleCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibTaskDelete;

  @NonNull
  public final TextView tvTaskHospitalName;

  @NonNull
  public final TextView tvTaskQuota;

  private ItemTaskRuleCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibTaskDelete, @NonNull TextView tvTaskHospitalName,
      @NonNull TextView tvTaskQuota) {
    this.rootView = rootView;
    this.ibTaskDelete = ibTaskDelete;
    this.tvTaskHospitalName = tvTaskHospitalName;
    this.tvTaskQuota = tvTaskQuota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRuleCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is detached and the caller must add it. With
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(Layout.item_task_rule_cart_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRuleCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      id = Id.ib_task_delete;
      ImageButton ibTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibTaskDelete == null) {
        break missingId;
      }

      id = Id.tv_task_hospital_name;
      TextView tvTaskHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHospitalName == null) {
        break missingId;
      }

      id = Id.tv_task_quota;
      TextView tvTaskQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskQuota == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, before any
      // field is stored.
      return new ItemTaskRuleCartBinding((ConstraintLayout) rootView, ibTaskDelete, tvTaskHospitalName,
          tvTaskQuota);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
