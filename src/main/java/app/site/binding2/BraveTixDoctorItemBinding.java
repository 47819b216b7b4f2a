/*
 * Binds the doctor row layout item_site_record_doctor_list: a dashed divider, an avatar image, a
 * name-and-tag widget and two text views under a LinearLayout root. inflate creates the row and
 * hands it to bind. bind looks up the five IDs in the order the fields are declared and builds the
 * instance only when every one is present; otherwise it throws, naming the first absent ID.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.Id;
import app.res3.Layout;

import com.zensavik.dia.site.base.widget.DashLineView;
import com.zensavik.dia.site.base.widget.NameAndTagWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BraveTixDoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view from the site base widgets; bind only checks that it exists and does not
   * configure it.
   */
  @NonNull
  public final DashLineView dashLineView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NameAndTagWidget nameTagWidget;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView specNameText;

  private BraveTixDoctorItemBinding(@NonNull LinearLayout rootView,
      @NonNull DashLineView dashLineView, @NonNull ImageView avatar,
      @NonNull NameAndTagWidget nameTagWidget, @NonNull TextView descText,
      @NonNull TextView specNameText) {
    this.rootView = rootView;
    this.dashLineView = dashLineView;
    this.avatar = avatar;
    this.nameTagWidget = nameTagWidget;
    this.descText = descText;
    this.specNameText = specNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraveTixDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached and is added only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(Layout.item_site_record_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraveTixDoctorItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // Example: if iv_avatar and tv_desc are both missing, the check stops at iv_avatar, id holds
    // that value, and only iv_avatar appears in the message.
    missingId: {
      id = Id.dash_line_view;
      DashLineView dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = Id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = Id.name_tag_widget;
      NameAndTagWidget nameTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (nameTagWidget == null) {
        break missingId;
      }

      id = Id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = Id.tv_spec_name;
      TextView specNameText = ViewBindings.findChildViewById(rootView, id);
      if (specNameText == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose top view is not a LinearLayout is detected
      // only after all five children were found.
      return new BraveTixDoctorItemBinding((LinearLayout) rootView, dashLineView, avatar,
          nameTagWidget, descText, specNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
