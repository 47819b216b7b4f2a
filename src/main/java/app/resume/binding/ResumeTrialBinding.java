package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.EditText;
import com.zensavik.dia.resume.widget.ResumeInfoEditWidget;
import com.zensavik.dia.resume.widget.ResumeInfoSelectWidget;
import com.zensavik.dia.ui.widget.TitleWithRightTextBtnWidget;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class ResumeTrialBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleWithRightTextBtnWidget titleBar;
  public final ResumeInfoSelectWidget llTrialStartDate;
  public final ResumeInfoSelectWidget llTrialEndDate;
  public final ResumeInfoEditWidget indicationEdit;
  public final ResumeInfoSelectWidget llTrialStages;
  public final ResumeInfoSelectWidget llTrialPosition;
  public final EditText majorDutyEdit;
  public final Button btnTrialDeleteExperience;

  private ResumeTrialBinding(LinearLayout rootView, TitleWithRightTextBtnWidget titleBar, ResumeInfoSelectWidget llTrialStartDate, ResumeInfoSelectWidget llTrialEndDate, ResumeInfoEditWidget indicationEdit, ResumeInfoSelectWidget llTrialStages, ResumeInfoSelectWidget llTrialPosition, EditText majorDutyEdit, Button btnTrialDeleteExperience) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llTrialStartDate = llTrialStartDate;
    this.llTrialEndDate = llTrialEndDate;
    this.indicationEdit = indicationEdit;
    this.llTrialStages = llTrialStages;
    this.llTrialPosition = llTrialPosition;
    this.majorDutyEdit = majorDutyEdit;
    this.btnTrialDeleteExperience = btnTrialDeleteExperience;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeTrialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_my_resume_trial_experience_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeTrialBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.yys_trial_title;
      TitleWithRightTextBtnWidget titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = ResourceIds.ll_trial_start_date;
      ResumeInfoSelectWidget llTrialStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llTrialStartDate == null) {
        break missingId;
      }
      id = ResourceIds.ll_trial_end_date;
      ResumeInfoSelectWidget llTrialEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llTrialEndDate == null) {
        break missingId;
      }
      id = ResourceIds.ll_trial_indication;
      ResumeInfoEditWidget indicationEdit = ViewBindings.findChildViewById(rootView, id);
      if (indicationEdit == null) {
        break missingId;
      }
      id = ResourceIds.ll_trial_stages;
      ResumeInfoSelectWidget llTrialStages = ViewBindings.findChildViewById(rootView, id);
      if (llTrialStages == null) {
        break missingId;
      }
      id = ResourceIds.ll_trial_position;
      ResumeInfoSelectWidget llTrialPosition = ViewBindings.findChildViewById(rootView, id);
      if (llTrialPosition == null) {
        break missingId;
      }
      id = ResourceIds.et_trial_major_duty;
      EditText majorDutyEdit = ViewBindings.findChildViewById(rootView, id);
      if (majorDutyEdit == null) {
        break missingId;
      }
      id = ResourceIds.btn_trial_delete_experience;
      Button btnTrialDeleteExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialDeleteExperience == null) {
        break missingId;
      }
      return new ResumeTrialBinding((LinearLayout) rootView, titleBar, llTrialStartDate, llTrialEndDate, indicationEdit, llTrialStages, llTrialPosition, majorDutyEdit, btnTrialDeleteExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
