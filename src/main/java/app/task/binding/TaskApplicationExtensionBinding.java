/*
 * Binds the LinearLayout-rooted screen for an extension request, exposing two EditTexts, two count
 * TextViews, a Button and a LorneRelTitleWithRightBtnLayout title. A one-argument inflate covers
 * use without a parent, and the three-argument form covers inflating into a container. Every path
 * ends in bind, which either returns an instance with every field set or throws.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

public final class TaskApplicationExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExtensionTime;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final Button yysBtn;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout yysTitle;

  private TaskApplicationExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExtensionTime, @NonNull EditText etReason,
      @NonNull TextView tvCurrentCount, @NonNull TextView tvTotalCount, @NonNull Button yysBtn,
      @NonNull LorneRelTitleWithRightBtnLayout yysTitle) {
    this.rootView = rootView;
    this.etExtensionTime = etExtensionTime;
    this.etReason = etReason;
    this.tvCurrentCount = tvCurrentCount;
    this.tvTotalCount = tvTotalCount;
    this.yysBtn = yysBtn;
    this.yysTitle = yysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskApplicationExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskApplicationExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build layout parameters for the root but
    // does not attach the root, leaving that to the explicit addView below.
    View root = inflater.inflate(Layout.activity_task_application_extension_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskApplicationExtensionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the failed view. The lookups
      // run in the order et_extension_time, et_reason, tv_current_count, tv_total_count, yys_btn,
      // yys_title.
      id = Id.et_extension_time;
      EditText etExtensionTime = ViewBindings.findChildViewById(rootView, id);
      if (etExtensionTime == null) {
        break missingId;
      }

      id = Id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = Id.tv_current_count;
      TextView tvCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = Id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = Id.yys_btn;
      Button yysBtn = ViewBindings.findChildViewById(rootView, id);
      if (yysBtn == null) {
        break missingId;
      }

      id = Id.yys_title;
      // The assignment casts the found view to LorneRelTitleWithRightBtnLayout; a view of another
      // class under yys_title causes ClassCastException rather than the missing-view exception.
      LorneRelTitleWithRightBtnLayout yysTitle = ViewBindings.findChildViewById(rootView, id);
      if (yysTitle == null) {
        break missingId;
      }

      return new TaskApplicationExtensionBinding((LinearLayout) rootView, etExtensionTime, etReason,
          tvCurrentCount, tvTotalCount, yysBtn, yysTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
