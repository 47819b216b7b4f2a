package sitedoctor;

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
import com.zensavik.dia.R;

public final class SiteDoctorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorTitle;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView instrumentRecordView;

  @NonNull
  public final TextView drugRecordView;

  @NonNull
  public final LinearLayout hospitalContainer;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final LinearLayout trialContainer;

  @NonNull
  public final TextView trialCount;

  @NonNull
  public final View dividerView;

  private SiteDoctorItemBinding(@NonNull View rootView, @NonNull LinearLayout contentContainer, @NonNull ImageView avatar, @NonNull LinearLayout infoContainer, @NonNull TextView doctorName, @NonNull TextView doctorTitle, @NonNull TextView departmentName, @NonNull TextView instrumentRecordView, @NonNull TextView drugRecordView, @NonNull LinearLayout hospitalContainer, @NonNull TextView hospitalName, @NonNull LinearLayout trialContainer, @NonNull TextView trialCount, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.avatar = avatar;
    this.infoContainer = infoContainer;
    this.doctorName = doctorName;
    this.doctorTitle = doctorTitle;
    this.departmentName = departmentName;
    this.instrumentRecordView = instrumentRecordView;
    this.drugRecordView = drugRecordView;
    this.hospitalContainer = hospitalContainer;
    this.hospitalName = hospitalName;
    this.trialContainer = trialContainer;
    this.trialCount = trialCount;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteDoctorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_site_doctor_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SiteDoctorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_title;
      TextView doctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.instrument_record_view;
      TextView instrumentRecordView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentRecordView == null) {
        break missingId;
      }

      id = R.id.drug_record_view;
      TextView drugRecordView = ViewBindings.findChildViewById(rootView, id);
      if (drugRecordView == null) {
        break missingId;
      }

      id = R.id.hospital_container;
      LinearLayout hospitalContainer = ViewBindings.findChildViewById(rootView, id);
      if (hospitalContainer == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.trial_container;
      LinearLayout trialContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialContainer == null) {
        break missingId;
      }

      id = R.id.trial_count;
      TextView trialCount = ViewBindings.findChildViewById(rootView, id);
      if (trialCount == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new SiteDoctorItemBinding(rootView, contentContainer, avatar, infoContainer, doctorName, doctorTitle, departmentName, instrumentRecordView, drugRecordView, hospitalContainer, hospitalName, trialContainer, trialCount, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
