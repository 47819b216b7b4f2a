/*
 * Holds typed references to the views of the resume detail layout. inflate inflates that layout
 * and hands the result to bind, which looks up each required child by id and builds the binding. A
 * missing child ends binding with a NullPointerException naming that id, so callers get either a
 * fully populated binding or an exception. getRoot returns the inflated root, which bind requires
 * to be a LinearLayout.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.common.widget.AutoListView;
import com.zensavik.dia.resume.widget.ResumeUserBasicInfoWidget;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class MyResumeDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView perfectResumeImage;

  public final AutoListView learnExperienceList;

  public final LinearLayout contentLayout;

  public final LinearLayout emptyViewLayout;

  public final ResumeUserBasicInfoWidget basicInfoWidget;

  public final AutoListView skillCertificateList;

  public final AutoListView trailExperienceList;

  public final AutoListView workExperienceList;

  private MyResumeDetailBinding(LinearLayout rootView, ImageView perfectResumeImage,
      AutoListView learnExperienceList, LinearLayout contentLayout, LinearLayout emptyViewLayout,
      ResumeUserBasicInfoWidget basicInfoWidget, AutoListView skillCertificateList,
      AutoListView trailExperienceList, AutoListView workExperienceList) {
    this.rootView = rootView;
    this.perfectResumeImage = perfectResumeImage;
    this.learnExperienceList = learnExperienceList;
    this.contentLayout = contentLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.basicInfoWidget = basicInfoWidget;
    this.skillCertificateList = skillCertificateList;
    this.trailExperienceList = trailExperienceList;
    this.workExperienceList = workExperienceList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static MyResumeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyResumeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below attaches the view by hand, while the parent is
    // still used for the root's layout params. With attachToParent true, the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(LayoutIds.activity_my_resume_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyResumeDetailBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup assigns id first and breaks out on null. For example, if ll_content is absent,
    // id still equals ResourceIds.ll_content when the block exits, and the exception below names
    // that resource. Lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = ResourceIds.iv_perfect_resume;
      ImageView perfectResumeImage = ViewBindings.findChildViewById(rootView, id);
      if (perfectResumeImage == null) {
        break missingId;
      }

      id = ResourceIds.learn_experience_list_view;
      AutoListView learnExperienceList = ViewBindings.findChildViewById(rootView, id);
      if (learnExperienceList == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_empty_view;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_resume_user_basic_info;
      ResumeUserBasicInfoWidget basicInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoWidget == null) {
        break missingId;
      }

      id = ResourceIds.skill_certificate_list_view;
      AutoListView skillCertificateList = ViewBindings.findChildViewById(rootView, id);
      if (skillCertificateList == null) {
        break missingId;
      }

      id = ResourceIds.trail_experience_list_view;
      AutoListView trailExperienceList = ViewBindings.findChildViewById(rootView, id);
      if (trailExperienceList == null) {
        break missingId;
      }

      id = ResourceIds.work_experience_list_view;
      AutoListView workExperienceList = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new MyResumeDetailBinding((LinearLayout) rootView, perfectResumeImage,
          learnExperienceList, contentLayout, emptyViewLayout, basicInfoWidget,
          skillCertificateList, trailExperienceList, workExperienceList);
    }
    // getResourceName turns the numeric id back into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
