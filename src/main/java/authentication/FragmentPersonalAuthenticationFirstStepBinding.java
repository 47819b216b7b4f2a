/*
 * Binds the first-step personal authentication layout to typed fields. inflate builds the
 * hierarchy without attaching it, adds it to the parent on request, then passes it to bind. bind
 * fetches each required child by id and either returns a complete binding or throws naming the
 * first id it could not find. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package authentication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources10.Ids;
import app.resources10.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentPersonalAuthenticationFirstStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button btnPersonalAuthentication;

  /**
   * Same object as root: bind casts the root view itself instead of looking it up, so this field
   * and getRoot return one FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llPersonalAuthenticationYearAndField;

  @NonNull
  public final RecyclerView rvPersonalAuthentication;

  @NonNull
  public final TextView tvPersonalAuthenticationJob;

  @NonNull
  public final TextView tvPersonalAuthenticationYear;

  private FragmentPersonalAuthenticationFirstStepBinding(@NonNull FrameLayout root,
      @NonNull Button btnPersonalAuthentication, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llPersonalAuthenticationYearAndField,
      @NonNull RecyclerView rvPersonalAuthentication, @NonNull TextView tvPersonalAuthenticationJob,
      @NonNull TextView tvPersonalAuthenticationYear) {
    this.root = root;
    this.btnPersonalAuthentication = btnPersonalAuthentication;
    this.flRoot = flRoot;
    this.llPersonalAuthenticationYearAndField = llPersonalAuthenticationYearAndField;
    this.rvPersonalAuthentication = rvPersonalAuthentication;
    this.tvPersonalAuthenticationJob = tvPersonalAuthenticationJob;
    this.tvPersonalAuthenticationYear = tvPersonalAuthenticationYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonalAuthenticationFirstStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only shapes the root's layout params; attaching
    // happens below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(Layouts.fragment_personal_authentication_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAuthenticationFirstStepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id being searched; reaching the return means all five children were found.
    missingId: {
      id = Ids.btn_personal_authentication;
      Button btnPersonalAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalAuthentication == null) {
        break missingId;
      }

      // Not a lookup: the root itself is used, so it needs no null check, but a root that is not a
      // FrameLayout fails here with a ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = Ids.ll_personal_authentication_year_and_field;
      LinearLayout llPersonalAuthenticationYearAndField = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAuthenticationYearAndField == null) {
        break missingId;
      }

      id = Ids.rv_personal_authentication;
      RecyclerView rvPersonalAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalAuthentication == null) {
        break missingId;
      }

      id = Ids.tv_personal_authentication_job;
      TextView tvPersonalAuthenticationJob = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuthenticationJob == null) {
        break missingId;
      }

      id = Ids.tv_personal_authentication_year;
      TextView tvPersonalAuthenticationYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuthenticationYear == null) {
        break missingId;
      }

      return new FragmentPersonalAuthenticationFirstStepBinding((FrameLayout) rootView,
          btnPersonalAuthentication, flRoot, llPersonalAuthenticationYearAndField,
          rvPersonalAuthentication, tvPersonalAuthenticationJob, tvPersonalAuthenticationYear);
    }
    // For example, if the button is found but the LinearLayout is not, id still holds
    // Ids.ll_personal_authentication_year_and_field and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
