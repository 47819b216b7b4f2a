/*
 * Gives typed access to five TextViews of a LinearLayout-rooted list item that shows a hospital
 * name, money amounts, a quota and a state. inflate creates the row and hands it to bind, which
 * checks all five children before building the instance, so callers can set text on any field
 * without null checks.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

public final class ItemTaskDetailAllRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewAdditionalMoney;

  @NonNull
  public final TextView tvTaskHospitalName;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskQuota;

  @NonNull
  public final TextView tvTaskState;

  private ItemTaskDetailAllRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewAdditionalMoney, @NonNull TextView tvTaskHospitalName,
      @NonNull TextView tvTaskMoney, @NonNull TextView tvTaskQuota, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.tvNewAdditionalMoney = tvNewAdditionalMoney;
    this.tvTaskHospitalName = tvTaskHospitalName;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskQuota = tvTaskQuota;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailAllRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; when attachToParent is true, addView attaches it
    // afterwards, and parent must be non-null for that call.
    View root = inflater.inflate(Layout.item_task_detail_all_rule_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailAllRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    // The labeled block lets any failed check jump past the return to the shared error path with a
    // single break, so the throw is not repeated after each lookup.
    missingId: {
      id = Id.tv_new_additional_money;
      TextView tvNewAdditionalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAdditionalMoney == null) {
        break missingId;
      }

      id = Id.tv_task_hospital_name;
      TextView tvTaskHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHospitalName == null) {
        break missingId;
      }

      id = Id.tv_task_money;
      TextView tvTaskMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = Id.tv_task_quota;
      TextView tvTaskQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskQuota == null) {
        break missingId;
      }

      id = Id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // The cast relies on the item layout having a LinearLayout at its top; the constructor
      // stores the five views without further checks because bind has already tested each one.
      return new ItemTaskDetailAllRuleBinding((LinearLayout) rootView, tvNewAdditionalMoney,
          tvTaskHospitalName, tvTaskMoney, tvTaskQuota, tvTaskState);
    }
    // If tv_task_quota cannot be found, for example, id holds that value here and tv_task_state
    // was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
