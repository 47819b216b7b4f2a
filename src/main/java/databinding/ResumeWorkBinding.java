package databinding;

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

public final class ResumeWorkBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleWithRightTextBtnWidget titleBar;
  public final ResumeInfoSelectWidget llWorkStartDate;
  public final ResumeInfoSelectWidget llWorkEndDate;
  public final ResumeInfoEditWidget llWorkCompany;
  public final ResumeInfoSelectWidget llWorkPosition;
  public final EditText etMajorDuty;
  public final Button btnWorkDeleteExperience;

  private ResumeWorkBinding(LinearLayout rootView, TitleWithRightTextBtnWidget titleBar, ResumeInfoSelectWidget llWorkStartDate, ResumeInfoSelectWidget llWorkEndDate, ResumeInfoEditWidget llWorkCompany, ResumeInfoSelectWidget llWorkPosition, EditText etMajorDuty, Button btnWorkDeleteExperience) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llWorkStartDate = llWorkStartDate;
    this.llWorkEndDate = llWorkEndDate;
    this.llWorkCompany = llWorkCompany;
    this.llWorkPosition = llWorkPosition;
    this.etMajorDuty = etMajorDuty;
    this.btnWorkDeleteExperience = btnWorkDeleteExperience;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeWorkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_my_resume_work_experience_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeWorkBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.yys_work_title;
      TitleWithRightTextBtnWidget titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = ResourceIds.ll_work_start_date;
      ResumeInfoSelectWidget llWorkStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llWorkStartDate == null) {
        break missingId;
      }
      id = ResourceIds.ll_work_end_date;
      ResumeInfoSelectWidget llWorkEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llWorkEndDate == null) {
        break missingId;
      }
      id = ResourceIds.ll_work_company;
      ResumeInfoEditWidget llWorkCompany = ViewBindings.findChildViewById(rootView, id);
      if (llWorkCompany == null) {
        break missingId;
      }
      id = ResourceIds.ll_work_position;
      ResumeInfoSelectWidget llWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (llWorkPosition == null) {
        break missingId;
      }
      id = ResourceIds.et_major_duty;
      EditText etMajorDuty = ViewBindings.findChildViewById(rootView, id);
      if (etMajorDuty == null) {
        break missingId;
      }
      id = ResourceIds.btn_work_delete_experience;
      Button btnWorkDeleteExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkDeleteExperience == null) {
        break missingId;
      }
      return new ResumeWorkBinding((LinearLayout) rootView, titleBar, llWorkStartDate, llWorkEndDate, llWorkCompany, llWorkPosition, etMajorDuty, btnWorkDeleteExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
