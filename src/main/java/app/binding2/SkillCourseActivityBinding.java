/*
 * Binds the skill course screen. inflate builds the tree from LayoutIds.acticity_skill_course, and
 * bind finds four required children below the LinearLayout root: a buy button widget, a
 * RecyclerView, a notes TextView and a title layout. bind either returns a complete instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.tools.widgets.ProductBuyBtnWidget;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkillCourseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductBuyBtnWidget llBottomBtnBuy;

  @NonNull
  public final RecyclerView rvSkillCourse;

  @NonNull
  public final TextView tvPurchaseNotes;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout yysTitle;

  /**
   * Only bind calls this constructor, after every lookup succeeded.
   */
  private SkillCourseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProductBuyBtnWidget llBottomBtnBuy, @NonNull RecyclerView rvSkillCourse,
      @NonNull TextView tvPurchaseNotes, @NonNull LorneRelTitleWithRightBtnLayout yysTitle) {
    this.rootView = rootView;
    this.llBottomBtnBuy = llBottomBtnBuy;
    this.rvSkillCourse = rvSkillCourse;
    this.tvPurchaseNotes = tvPurchaseNotes;
    this.yysTitle = yysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillCourseActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in order, and the first null breaks out with id still naming it. Example: if
    // rv_skill_course is missing, ll_bottom_btn_buy was found, id is ViewIds.rv_skill_course, and
    // tv_purchaseNotes and yys_title are never looked up.
    missingId: {
      id = ViewIds.ll_bottom_btn_buy;
      ProductBuyBtnWidget llBottomBtnBuy = (ProductBuyBtnWidget) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnBuy == null) {
        break missingId;
      }

      id = ViewIds.rv_skill_course;
      RecyclerView rvSkillCourse = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSkillCourse == null) {
        break missingId;
      }

      id = ViewIds.tv_purchaseNotes;
      TextView tvPurchaseNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNotes == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout yysTitle = (LorneRelTitleWithRightBtnLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all four children were
      // found. A root of another type therefore fails with ClassCastException rather than with the
      // missing-view error.
      return new SkillCourseActivityBinding((LinearLayout) rootView, llBottomBtnBuy, rvSkillCourse,
          tvPurchaseNotes, yysTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SkillCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added to
    // parent before bind checks it.
    View root = inflater.inflate(LayoutIds.acticity_skill_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
