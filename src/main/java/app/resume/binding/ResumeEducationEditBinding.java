/*
 * Binds the education-experience edit layout: a title widget, a delete button, and widgets for
 * school, major, education level and start and end dates. inflate is the only overload here; it
 * inflates unattached, adds the view to parent when attachToParent is true, and passes it to bind.
 * bind resolves each child by id and returns a binding only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.resume.widget.ResumeInfoEditWidget;
import com.zensavik.dia.resume.widget.ResumeInfoSelectWidget;
import com.zensavik.dia.ui.widget.TitleWithRightTextBtnWidget;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class ResumeEducationEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button deleteButton;

  public final ResumeInfoSelectWidget educationWidget;

  public final ResumeInfoSelectWidget endDateWidget;

  public final ResumeInfoEditWidget majorWidget;

  public final ResumeInfoEditWidget schoolWidget;

  public final ResumeInfoSelectWidget startDateWidget;

  public final TitleWithRightTextBtnWidget titleWidget;

  private ResumeEducationEditBinding(LinearLayout rootView, Button deleteButton,
      ResumeInfoSelectWidget educationWidget, ResumeInfoSelectWidget endDateWidget,
      ResumeInfoEditWidget majorWidget, ResumeInfoEditWidget schoolWidget,
      ResumeInfoSelectWidget startDateWidget, TitleWithRightTextBtnWidget titleWidget) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.educationWidget = educationWidget;
    this.endDateWidget = endDateWidget;
    this.majorWidget = majorWidget;
    this.schoolWidget = schoolWidget;
    this.startDateWidget = startDateWidget;
    this.titleWidget = titleWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeEducationEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument defers attaching so that it happens only through addView below. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(LayoutIds.fragment_my_resume_education_experience_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeEducationEditBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, and breaking out leaves id at the one that failed. For
    // example, a layout without ll_edu_major exits with id equal to ResourceIds.ll_edu_major,
    // after the button, education and end-date views have already been found.
    missingId: {
      id = ResourceIds.btn_edu_delete_experience;
      // The typed lookup casts the found view to Button. A view of another class throws
      // ClassCastException instead of being reported as a missing id.
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.ll_edu_education;
      ResumeInfoSelectWidget educationWidget = ViewBindings.findChildViewById(rootView, id);
      if (educationWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_edu_end_date;
      ResumeInfoSelectWidget endDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (endDateWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_edu_major;
      ResumeInfoEditWidget majorWidget = ViewBindings.findChildViewById(rootView, id);
      if (majorWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_edu_school;
      ResumeInfoEditWidget schoolWidget = ViewBindings.findChildViewById(rootView, id);
      if (schoolWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_edu_start_date;
      ResumeInfoSelectWidget startDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (startDateWidget == null) {
        break missingId;
      }

      id = ResourceIds.yys_edu_title;
      TitleWithRightTextBtnWidget titleWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleWidget == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView must be a LinearLayout for this
      // cast.
      return new ResumeEducationEditBinding((LinearLayout) rootView, deleteButton, educationWidget,
          endDateWidget, majorWidget, schoolWidget, startDateWidget, titleWidget);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
