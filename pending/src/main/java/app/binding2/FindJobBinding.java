/*
 * Holds typed references to the views of the layout LayoutIds.acticity_find_job: a FrameLayout
 * root plus sixteen children with ids. Either inflate overload inflates that layout, adds it to a
 * parent only when asked, and hands the new root to bind. bind can also be called on a tree
 * already inflated from the same layout. It looks up each child id in a fixed order and calls the
 * private constructor only after every lookup succeeded, so no field of an instance is ever null;
 * the first id that is not found stops the lookups and becomes a NullPointerException naming that
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.zensavik.dia.tools.job.widgets.JobFilterWidget;
import com.zensavik.dia.tools.job.widgets.JobSloganWidget;
import com.zensavik.dia.tools.job.widgets.ThankYouNoteWidgetWidget;
import com.zensavik.dia.tools.job.widgets.TopCardWidget;
import com.zensavik.dia.tools.widgets.ToolTopHeaderWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, and every field is final and set once, so a binding keeps
 * pointing at the same view objects for its whole lifetime.
 */
public final class FindJobBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is a FrameLayout because bind casts the root view to
   * FrameLayout, which throws ClassCastException if the layout's top view has another class.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flFilterContainer;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageButton ibFeedback;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final JobFilterWidget jobFilterWidget;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final JobSloganWidget recruitmentJobWidget;

  @NonNull
  public final RecyclerView rvDataReport;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ThankYouNoteWidgetWidget thankYouWidget;

  @NonNull
  public final TopCardWidget topCardWidget;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as plain View, so bind stores whatever view carries the id view_header without a cast.
   */
  @NonNull
  public final View viewHeader;

  @NonNull
  public final ToolTopHeaderWidget viewHeaderPlaceholder;

  @NonNull
  public final LorneRelEmptyLayout yysEmpty;

  /**
   * Private so that every instance is made by bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private FindJobBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout flFilterContainer, @NonNull FrameLayout flHeader,
      @NonNull ImageButton ibFeedback, @NonNull ImageButton ibReturn,
      @NonNull JobFilterWidget jobFilterWidget, @NonNull LinearLayout llHeaderContainer,
      @NonNull JobSloganWidget recruitmentJobWidget, @NonNull RecyclerView rvDataReport,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ThankYouNoteWidgetWidget thankYouWidget, @NonNull TopCardWidget topCardWidget,
      @NonNull TextView tvHeader, @NonNull View viewHeader,
      @NonNull ToolTopHeaderWidget viewHeaderPlaceholder, @NonNull LorneRelEmptyLayout yysEmpty) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.flFilterContainer = flFilterContainer;
    this.flHeader = flHeader;
    this.ibFeedback = ibFeedback;
    this.ibReturn = ibReturn;
    this.jobFilterWidget = jobFilterWidget;
    this.llHeaderContainer = llHeaderContainer;
    this.recruitmentJobWidget = recruitmentJobWidget;
    this.rvDataReport = rvDataReport;
    this.smartRefreshLayout = smartRefreshLayout;
    this.thankYouWidget = thankYouWidget;
    this.topCardWidget = topCardWidget;
    this.tvHeader = tvHeader;
    this.viewHeader = viewHeader;
    this.viewHeaderPlaceholder = viewHeaderPlaceholder;
    this.yysEmpty = yysEmpty;
  }

  /**
   * Returns the root narrowed from the View that ViewBinding declares, so callers can use
   * FrameLayout methods without their own cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the inflater has no ViewGroup to build layout params from and the
   * root's layout attributes are not turned into LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static FindJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot is
    // false so inflate returns the layout's own root, not the parent, which is the view bind must
    // cast and search.
    View root = inflater.inflate(LayoutIds.acticity_find_job, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById, which returns null when no view
   * has the id. The checks run in the order written, so only the first missing id is reported:
   * with ib_feedback and yys_empty both absent, app_bar_layout, fl_filter_container and fl_header
   * are found, the ib_feedback check breaks out, and yys_empty is never tried.
   */
  @NonNull
  public static FindJobBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping the
    // constructor call and falling through to the exception below.
    missingId: {
      id = ViewIds.app_bar_layout;
      // A view that has this id but another class fails here with ClassCastException, before the
      // null check can report it by name.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_filter_container;
      FrameLayout flFilterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.fl_header;
      FrameLayout flHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = ViewIds.ib_feedback;
      ImageButton ibFeedback = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibFeedback == null) {
        break missingId;
      }

      id = ViewIds.ib_return;
      ImageButton ibReturn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      id = ViewIds.job_filter_widget;
      JobFilterWidget jobFilterWidget = (JobFilterWidget) ViewBindings.findChildViewById(rootView, id);
      if (jobFilterWidget == null) {
        break missingId;
      }

      id = ViewIds.ll_header_container;
      LinearLayout llHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.recruitment_job_widget;
      JobSloganWidget recruitmentJobWidget = (JobSloganWidget) ViewBindings.findChildViewById(rootView, id);
      if (recruitmentJobWidget == null) {
        break missingId;
      }

      id = ViewIds.rv_data_report;
      RecyclerView rvDataReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDataReport == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.thank_you_widget;
      ThankYouNoteWidgetWidget thankYouWidget = (ThankYouNoteWidgetWidget) ViewBindings.findChildViewById(rootView, id);
      if (thankYouWidget == null) {
        break missingId;
      }

      id = ViewIds.top_card_widget;
      TopCardWidget topCardWidget = (TopCardWidget) ViewBindings.findChildViewById(rootView, id);
      if (topCardWidget == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.view_header;
      // No cast, so any view class is accepted for view_header.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = ViewIds.view_header_placeholder;
      ToolTopHeaderWidget viewHeaderPlaceholder = (ToolTopHeaderWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.yys_empty;
      LorneRelEmptyLayout yysEmpty = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysEmpty == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FindJobBinding((FrameLayout) rootView, appBarLayout, flFilterContainer, flHeader,
          ibFeedback, ibReturn, jobFilterWidget, llHeaderContainer, recruitmentJobWidget,
          rvDataReport, smartRefreshLayout, thankYouWidget, topCardWidget, tvHeader, viewHeader,
          viewHeaderPlaceholder, yysEmpty);
    }
    // getResourceName gives the full name in the form package:type/entry; if id is not a resource
    // of rootView's resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
