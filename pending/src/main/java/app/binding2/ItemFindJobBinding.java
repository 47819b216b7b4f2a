/*
 * Holds typed references to the views of the item_find_job layout: a benefits RecyclerView, the
 * name, location and salary TextViews, a RecruitmentBtnWidget and the plain View viewLine. inflate
 * builds the view tree from the layout and passes it to bind. bind looks up each child by id and
 * either returns a filled instance or throws a NullPointerException naming the first id it could
 * not find. All fields are final and set only by the private constructor, which only bind calls.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.zensavik.dia.tools.job.widgets.RecruitmentBtnWidget;

public final class ItemFindJobBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvCompanyBenefits;

  public final TextView tvCompanyName;

  public final TextView tvJobName;

  public final TextView tvLocationText;

  public final RecruitmentBtnWidget tvRecruitmentBtn;

  public final TextView tvSalaryInfo;

  public final View viewLine;

  private ItemFindJobBinding(ConstraintLayout rootView, RecyclerView rvCompanyBenefits,
      TextView tvCompanyName, TextView tvJobName, TextView tvLocationText,
      RecruitmentBtnWidget tvRecruitmentBtn, TextView tvSalaryInfo, View viewLine) {
    this.rootView = rootView;
    this.rvCompanyBenefits = rvCompanyBenefits;
    this.tvCompanyName = tvCompanyName;
    this.tvJobName = tvJobName;
    this.tvLocationText = tvLocationText;
    this.tvRecruitmentBtn = tvRecruitmentBtn;
    this.tvSalaryInfo = tvSalaryInfo;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFindJobBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root layout params
    // suited to that parent, while the caller decides whether to attach it. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.item_find_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFindJobBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // With tv_job_name and view_line both missing, the block is left at tv_job_name and the error
    // names it.
    missingId: {
      id = ViewIds.rv_company_benefits;
      RecyclerView rvCompanyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyBenefits == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = ViewIds.tv_location_text;
      TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = ViewIds.tv_recruitment_btn;
      RecruitmentBtnWidget tvRecruitmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitmentBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_salary_info;
      TextView tvSalaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryInfo == null) {
        break missingId;
      }

      id = ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // seven children were found.
      return new ItemFindJobBinding((ConstraintLayout) rootView, rvCompanyBenefits, tvCompanyName,
          tvJobName, tvLocationText, tvRecruitmentBtn, tvSalaryInfo, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
