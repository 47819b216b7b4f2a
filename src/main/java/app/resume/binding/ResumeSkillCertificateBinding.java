/*
 * Binds the skill-certificate edit layout: a title widget, a delete button, a name edit widget and
 * a date select widget. The single inflate overload inflates without attaching, adds the root to
 * parent only when attachToParent is true, then calls bind. bind searches for each child by id and
 * throws a NullPointerException naming the first id not found, so a returned binding always has
 * every field set.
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

public final class ResumeSkillCertificateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button deleteButton;

  public final ResumeInfoSelectWidget getDateWidget;

  public final ResumeInfoEditWidget nameWidget;

  public final TitleWithRightTextBtnWidget titleWidget;

  private ResumeSkillCertificateBinding(LinearLayout rootView, Button deleteButton,
      ResumeInfoSelectWidget getDateWidget, ResumeInfoEditWidget nameWidget,
      TitleWithRightTextBtnWidget titleWidget) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.getDateWidget = getDateWidget;
    this.nameWidget = nameWidget;
    this.titleWidget = titleWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeSkillCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_my_resume_skill_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeSkillCertificateBinding bind(View rootView) {
    int id;
    // Lookups run delete button, date, name, then title, and id holds the current one. If
    // ll_skill_name is absent, the thrown message names ll_skill_name even when yys_shill_title is
    // also absent.
    missingId: {
      id = ResourceIds.btn_skill_delete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.ll_skill_get_date;
      ResumeInfoSelectWidget getDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (getDateWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_skill_name;
      ResumeInfoEditWidget nameWidget = ViewBindings.findChildViewById(rootView, id);
      if (nameWidget == null) {
        break missingId;
      }

      id = ResourceIds.yys_shill_title;
      TitleWithRightTextBtnWidget titleWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleWidget == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout to serve as the binding's root. A root of a different
      // class throws ClassCastException.
      return new ResumeSkillCertificateBinding((LinearLayout) rootView, deleteButton, getDateWidget,
          nameWidget, titleWidget);
    }
    // id keeps the failing value after the break, and getResourceName maps it to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
