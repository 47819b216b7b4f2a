/*
 * Binds the three required children of a LinearLayout-rooted dialog layout (a state image and two
 * message texts) into final fields, so callers can use them without repeated lookups. An instance
 * comes either from inflate, which builds the layout and then calls bind, or from bind on an
 * already inflated view. The constructor is private and is called only from bind, so every
 * instance holds non-null views.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

public final class DialogTaskCommitStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskState;

  @NonNull
  public final TextView tvTaskErrorMessage;

  @NonNull
  public final TextView tvTaskStateMessage;

  private DialogTaskCommitStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTaskState, @NonNull TextView tvTaskErrorMessage,
      @NonNull TextView tvTaskStateMessage) {
    this.rootView = rootView;
    this.ivTaskState = ivTaskState;
    this.tvTaskErrorMessage = tvTaskErrorMessage;
    this.tvTaskStateMessage = tvTaskStateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCommitStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_fragment_task_commit_state_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCommitStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      id = Id.iv_task_state;
      ImageView ivTaskState = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskState == null) {
        break missingId;
      }

      id = Id.tv_task_error_message;
      TextView tvTaskErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskErrorMessage == null) {
        break missingId;
      }

      id = Id.tv_task_state_message;
      TextView tvTaskStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStateMessage == null) {
        break missingId;
      }

      return new DialogTaskCommitStateBinding((LinearLayout) rootView, ivTaskState,
          tvTaskErrorMessage, tvTaskStateMessage);
    }
    // Reached only through a break, with id still holding the lookup that failed: if
    // tv_task_error_message is absent, the message names that resource and tv_task_state_message
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
