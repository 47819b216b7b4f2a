/*
 * Binds the basic-info edit layout: a title widget plus edit and select widgets for nickname,
 * birthday, region and sex. Only the three-argument inflate exists here, so callers always pass a
 * parent and an attach flag. It inflates unattached, adds the view to parent when asked, and calls
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.resume.widget.ResumeInfoEditWidget;
import com.zensavik.dia.resume.widget.ResumeInfoSelectWidget;
import com.zensavik.dia.ui.widget.TitleWithRightTextBtnWidget;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class ResumeBasicInfoEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ResumeInfoSelectWidget birthdayWidget;

  public final ResumeInfoEditWidget nickNameWidget;

  public final ResumeInfoSelectWidget regionWidget;

  public final ResumeInfoSelectWidget sexWidget;

  public final TitleWithRightTextBtnWidget titleWidget;

  private ResumeBasicInfoEditBinding(LinearLayout rootView, ResumeInfoSelectWidget birthdayWidget,
      ResumeInfoEditWidget nickNameWidget, ResumeInfoSelectWidget regionWidget,
      ResumeInfoSelectWidget sexWidget, TitleWithRightTextBtnWidget titleWidget) {
    this.rootView = rootView;
    this.birthdayWidget = birthdayWidget;
    this.nickNameWidget = nickNameWidget;
    this.regionWidget = regionWidget;
    this.sexWidget = sexWidget;
    this.titleWidget = titleWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeBasicInfoEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false uses the parent only for layout params, and addView below does
    // the attaching. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_my_resume_basicinfo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeBasicInfoEditBinding bind(View rootView) {
    int id;
    // Lookups run birthday, nick name, region, sex, then title. A layout missing both region and
    // sex reports only ll_basic_region, since the first break ends the block.
    missingId: {
      id = ResourceIds.ll_basic_birthday;
      ResumeInfoSelectWidget birthdayWidget = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_basic_nick_name;
      ResumeInfoEditWidget nickNameWidget = ViewBindings.findChildViewById(rootView, id);
      if (nickNameWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_basic_region;
      ResumeInfoSelectWidget regionWidget = ViewBindings.findChildViewById(rootView, id);
      if (regionWidget == null) {
        break missingId;
      }

      id = ResourceIds.ll_basic_sex;
      ResumeInfoSelectWidget sexWidget = ViewBindings.findChildViewById(rootView, id);
      if (sexWidget == null) {
        break missingId;
      }

      id = ResourceIds.yys_basic_title;
      TitleWithRightTextBtnWidget titleWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleWidget == null) {
        break missingId;
      }

      // Reached only when all five widgets were found. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ResumeBasicInfoEditBinding((LinearLayout) rootView, birthdayWidget, nickNameWidget,
          regionWidget, sexWidget, titleWidget);
    }
    // id still holds the failed lookup's value here, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
