/*
 * Binds the thirteen child views of a layout with a LinearLayout root: images, frame and linear
 * containers, two RecyclerViews, text views, a TTextButton and the shared empty-state and title
 * layouts. Both inflate overloads end in bind, which resolves the ids one after another. The first
 * id that finds no view ends the lookups with a NullPointerException carrying its resource name.
 * When every lookup succeeds, the private constructor stores the views, so each public field is
 * final and non-null for the object's life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.ui.widget.TTextButton;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class JobDetailBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot as a LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyLogo;

  /**
   * Typed as FrameLayout because bind assigns the ll_bottom_btn lookup to that type; a view of
   * another class under that id fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout bottomBtnContainer;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView companyBenefits;

  @NonNull
  public final RecyclerView progressList;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobRequirements;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView salaryInfo;

  @NonNull
  public final TTextButton uploadResumeButton;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout titleLayout;

  /**
   * Stores references only; it is reachable only from bind, so no instance exists with a null
   * field.
   */
  private JobDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView companyLogo,
      @NonNull FrameLayout bottomBtnContainer, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView companyBenefits, @NonNull RecyclerView progressList,
      @NonNull TextView companyName, @NonNull TextView jobName, @NonNull TextView jobRequirements,
      @NonNull TextView locationText, @NonNull TextView salaryInfo,
      @NonNull TTextButton uploadResumeButton, @NonNull LorneRelEmptyLayout emptyLayout,
      @NonNull LorneRelTitleWithRightBtnLayout titleLayout) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.bottomBtnContainer = bottomBtnContainer;
    this.progressLayout = progressLayout;
    this.companyBenefits = companyBenefits;
    this.progressList = progressList;
    this.companyName = companyName;
    this.jobName = jobName;
    this.jobRequirements = jobRequirements;
    this.locationText = locationText;
    this.salaryInfo = salaryInfo;
    this.uploadResumeButton = uploadResumeButton;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the root is added through addView
    // below rather than by the inflater.
    View root = inflater.inflate(LayoutIds.acticity_find_job_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all thirteen ids; each lookup's result
   * is cast to the declared type of its variable.
   */
  @NonNull
  public static JobDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // When a lookup breaks out, id still holds the failed id, for example ViewIds.rv_progress if
    // only the progress list is absent, and control falls to the throw below.
    missingId: {
      id = ViewIds.iv_company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn;
      FrameLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_company_benefits;
      RecyclerView companyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (companyBenefits == null) {
        break missingId;
      }

      id = ViewIds.rv_progress;
      RecyclerView progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = ViewIds.tv_job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = ViewIds.tv_job_requirements;
      TextView jobRequirements = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirements == null) {
        break missingId;
      }

      id = ViewIds.tv_location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ViewIds.tv_salary_info;
      TextView salaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_resume_pic;
      TTextButton uploadResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadResumeButton == null) {
        break missingId;
      }

      id = ViewIds.yys_empty;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast fails with
      // ClassCastException for any root other than a LinearLayout.
      return new JobDetailBinding((LinearLayout) rootView, companyLogo, bottomBtnContainer,
          progressLayout, companyBenefits, progressList, companyName, jobName, jobRequirements,
          locationText, salaryInfo, uploadResumeButton, emptyLayout, titleLayout);
    }
    // Resolves the failing id into its package:type/entry name for the message; in the rv_progress
    // case the name ends in id/rv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
