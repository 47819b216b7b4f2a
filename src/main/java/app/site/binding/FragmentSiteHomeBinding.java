/*
 * Binds the site home fragment layout, a FrameLayout root holding 25 required child views. These
 * include an app bar, a coordinator layout, a nested scroll view, a SmartRefreshLayout, layout
 * groups, a text view, a Space, a plain View and a set of site widget types declared elsewhere in
 * the app. inflate builds the tree without attaching, adds it to the parent if asked, then calls
 * bind. bind searches below the root for each child in field order and returns one instance
 * holding all references, or stops at the first absent id and throws a NullPointerException naming
 * it. The fields are final, so a view later replaced in the tree is not reflected in this object.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.zensavik.dia.site.apprise.widget.SiteAppraiseContainerWidget;
import com.zensavik.dia.site.detail.widget.SiteBasicInfoWidget;
import com.zensavik.dia.site.detail.widget.SiteDetailBottomWidget;
import com.zensavik.dia.site.detail.widget.SiteDetailHeaderWidget;
import com.zensavik.dia.site.detail.widget.SiteGptServiceWidget;
import com.zensavik.dia.site.detail.widget.SiteMessageWidget;
import com.zensavik.dia.site.detail.widget.SiteModuleTabWidget;
import com.zensavik.dia.site.detail.widget.SiteServiceWidget;
import com.zensavik.dia.site.doctor.widget.SiteDoctorContainerWidget;
import com.zensavik.dia.site.dynamic.widget.SiteDynamicItemContainerWidget;
import com.zensavik.dia.site.ethical.widget.SiteEthicalContainerWidget;
import com.zensavik.dia.site.genetic.widget.SiteGeneticContainerWidget;
import com.zensavik.dia.site.organization.widget.SiteOrganizationItemContainerWidget;
import com.zensavik.dia.site.record.widget.BraveTixBasicInfoContainerInSiteDetailWidget;
import com.zensavik.dia.site.trial.widget.SolvaVikContainerWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSiteHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held so callers can change or read this spacer, but it is bound like any other required view
   * and must be present.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llDoctorTrial;

  @NonNull
  public final LinearLayout llOrganizationRecordEthicalGenetic;

  /**
   * This and the next field share a type but come from two distinct ids, so each must exist
   * separately in the layout.
   */
  @NonNull
  public final SiteDetailBottomWidget llSaeFileAppraise;

  @NonNull
  public final SiteDetailBottomWidget llSaeFileAppraise2;

  @NonNull
  public final NestedScrollView nsvSiteHome;

  @NonNull
  public final SiteAppraiseContainerWidget siteAppraiseContainer;

  @NonNull
  public final SiteBasicInfoWidget siteBasicInfo;

  @NonNull
  public final SiteDetailHeaderWidget siteDetailHeader;

  @NonNull
  public final SiteDoctorContainerWidget siteDoctorContainer;

  @NonNull
  public final SiteDynamicItemContainerWidget siteDynamicItemContainer;

  @NonNull
  public final SiteEthicalContainerWidget siteEthicalContainer;

  @NonNull
  public final SiteGeneticContainerWidget siteGeneticContainer;

  @NonNull
  public final SiteGptServiceWidget siteGptService;

  @NonNull
  public final SiteMessageWidget siteMessage;

  @NonNull
  public final SiteModuleTabWidget siteModuleTab;

  /**
   * The field name follows the id site_organization_information_container, while its type is
   * SiteOrganizationItemContainerWidget; look up the id, not the type name, when tracing it in the
   * layout.
   */
  @NonNull
  public final SiteOrganizationItemContainerWidget siteOrganizationInformationContainer;

  /**
   * Bound from the id site_record_container, so the field name does not match its id.
   */
  @NonNull
  public final BraveTixBasicInfoContainerInSiteDetailWidget braveTixContainer;

  @NonNull
  public final SiteServiceWidget siteService;

  /**
   * Bound from the id site_trial_container, so the field name does not match its id.
   */
  @NonNull
  public final SolvaVikContainerWidget solvaVikContainer;

  @NonNull
  public final SmartRefreshLayout srlSiteDetail;

  @NonNull
  public final TextView tvSiteInfoUpdateTime;

  /**
   * Typed as plain View, so no class check applies to this id beyond the generic cast succeeding.
   */
  @NonNull
  public final View viewSiteHeaderBg;

  /**
   * Private, so instances only come from bind, which checks each of the 25 children for null
   * before calling it.
   */
  private FragmentSiteHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Space bottomSpace,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llDoctorTrial,
      @NonNull LinearLayout llOrganizationRecordEthicalGenetic,
      @NonNull SiteDetailBottomWidget llSaeFileAppraise,
      @NonNull SiteDetailBottomWidget llSaeFileAppraise2,
      @NonNull NestedScrollView nsvSiteHome,
      @NonNull SiteAppraiseContainerWidget siteAppraiseContainer,
      @NonNull SiteBasicInfoWidget siteBasicInfo,
      @NonNull SiteDetailHeaderWidget siteDetailHeader,
      @NonNull SiteDoctorContainerWidget siteDoctorContainer,
      @NonNull SiteDynamicItemContainerWidget siteDynamicItemContainer,
      @NonNull SiteEthicalContainerWidget siteEthicalContainer,
      @NonNull SiteGeneticContainerWidget siteGeneticContainer,
      @NonNull SiteGptServiceWidget siteGptService, @NonNull SiteMessageWidget siteMessage,
      @NonNull SiteModuleTabWidget siteModuleTab,
      @NonNull SiteOrganizationItemContainerWidget siteOrganizationInformationContainer,
      @NonNull BraveTixBasicInfoContainerInSiteDetailWidget braveTixContainer,
      @NonNull SiteServiceWidget siteService,
      @NonNull SolvaVikContainerWidget solvaVikContainer,
      @NonNull SmartRefreshLayout srlSiteDetail, @NonNull TextView tvSiteInfoUpdateTime,
      @NonNull View viewSiteHeaderBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSpace = bottomSpace;
    this.coordinatorLayout = coordinatorLayout;
    this.llDoctorTrial = llDoctorTrial;
    this.llOrganizationRecordEthicalGenetic = llOrganizationRecordEthicalGenetic;
    this.llSaeFileAppraise = llSaeFileAppraise;
    this.llSaeFileAppraise2 = llSaeFileAppraise2;
    this.nsvSiteHome = nsvSiteHome;
    this.siteAppraiseContainer = siteAppraiseContainer;
    this.siteBasicInfo = siteBasicInfo;
    this.siteDetailHeader = siteDetailHeader;
    this.siteDoctorContainer = siteDoctorContainer;
    this.siteDynamicItemContainer = siteDynamicItemContainer;
    this.siteEthicalContainer = siteEthicalContainer;
    this.siteGeneticContainer = siteGeneticContainer;
    this.siteGptService = siteGptService;
    this.siteMessage = siteMessage;
    this.siteModuleTab = siteModuleTab;
    this.siteOrganizationInformationContainer = siteOrganizationInformationContainer;
    this.braveTixContainer = braveTixContainer;
    this.siteService = siteService;
    this.solvaVikContainer = solvaVikContainer;
    this.srlSiteDetail = srlSiteDetail;
    this.tvSiteInfoUpdateTime = tvSiteInfoUpdateTime;
    this.viewSiteHeaderBg = viewSiteHeaderBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists; pass null and false to inflate detached.
   */
  @NonNull
  public static FragmentSiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params to the new root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_site_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, and each assignment to id comes before its search, so an early
    // exit leaves id at the first missing view. For example, if app_bar_layout is found but
    // bottom_space is not, the error names bottom_space and none of the later 23 ids are searched.
    missingId: {
      id = ViewIds.app_bar_layout;
      // findChildViewById is generic, so each assignment casts its result; a view of another type
      // under an id throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = ViewIds.coordinator_layout;
      // Each search starts from the root and covers the whole tree below it, so views nested
      // inside this coordinator layout are still found directly from rootView.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_doctor_trial;
      LinearLayout llDoctorTrial = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorTrial == null) {
        break missingId;
      }

      id = ViewIds.ll_organization_record_ethical_genetic;
      LinearLayout llOrganizationRecordEthicalGenetic = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizationRecordEthicalGenetic == null) {
        break missingId;
      }

      id = ViewIds.ll_sae_file_appraise;
      SiteDetailBottomWidget llSaeFileAppraise = ViewBindings.findChildViewById(rootView, id);
      if (llSaeFileAppraise == null) {
        break missingId;
      }

      id = ViewIds.ll_sae_file_appraise2;
      SiteDetailBottomWidget llSaeFileAppraise2 = ViewBindings.findChildViewById(rootView, id);
      if (llSaeFileAppraise2 == null) {
        break missingId;
      }

      id = ViewIds.nsv_site_home;
      NestedScrollView nsvSiteHome = ViewBindings.findChildViewById(rootView, id);
      if (nsvSiteHome == null) {
        break missingId;
      }

      id = ViewIds.site_appraise_container;
      SiteAppraiseContainerWidget siteAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteAppraiseContainer == null) {
        break missingId;
      }

      id = ViewIds.site_basic_info;
      SiteBasicInfoWidget siteBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (siteBasicInfo == null) {
        break missingId;
      }

      id = ViewIds.site_detail_header;
      SiteDetailHeaderWidget siteDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteDetailHeader == null) {
        break missingId;
      }

      id = ViewIds.site_doctor_container;
      SiteDoctorContainerWidget siteDoctorContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteDoctorContainer == null) {
        break missingId;
      }

      id = ViewIds.site_dynamic_item_container;
      SiteDynamicItemContainerWidget siteDynamicItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteDynamicItemContainer == null) {
        break missingId;
      }

      id = ViewIds.site_ethical_container;
      SiteEthicalContainerWidget siteEthicalContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteEthicalContainer == null) {
        break missingId;
      }

      id = ViewIds.site_genetic_container;
      SiteGeneticContainerWidget siteGeneticContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteGeneticContainer == null) {
        break missingId;
      }

      id = ViewIds.site_gpt_service;
      SiteGptServiceWidget siteGptService = ViewBindings.findChildViewById(rootView, id);
      if (siteGptService == null) {
        break missingId;
      }

      id = ViewIds.site_message;
      SiteMessageWidget siteMessage = ViewBindings.findChildViewById(rootView, id);
      if (siteMessage == null) {
        break missingId;
      }

      id = ViewIds.site_module_tab;
      SiteModuleTabWidget siteModuleTab = ViewBindings.findChildViewById(rootView, id);
      if (siteModuleTab == null) {
        break missingId;
      }

      id = ViewIds.site_organization_information_container;
      SiteOrganizationItemContainerWidget siteOrganizationInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteOrganizationInformationContainer == null) {
        break missingId;
      }

      id = ViewIds.site_record_container;
      // The id site_record_container feeds braveTixContainer; renaming either side means keeping
      // this pairing in step.
      BraveTixBasicInfoContainerInSiteDetailWidget braveTixContainer = ViewBindings.findChildViewById(rootView, id);
      if (braveTixContainer == null) {
        break missingId;
      }

      id = ViewIds.site_service;
      SiteServiceWidget siteService = ViewBindings.findChildViewById(rootView, id);
      if (siteService == null) {
        break missingId;
      }

      id = ViewIds.site_trial_container;
      // The id site_trial_container feeds solvaVikContainer.
      SolvaVikContainerWidget solvaVikContainer = ViewBindings.findChildViewById(rootView, id);
      if (solvaVikContainer == null) {
        break missingId;
      }

      id = ViewIds.srl_site_detail;
      SmartRefreshLayout srlSiteDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlSiteDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_site_info_update_time;
      TextView tvSiteInfoUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.view_site_header_bg;
      View viewSiteHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSiteHeaderBg == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list; several parameters share a
      // type, such as the two SiteDetailBottomWidget views, so a swap would still compile. The
      // cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSiteHomeBinding((FrameLayout) rootView, appBarLayout, bottomSpace,
          coordinatorLayout, llDoctorTrial, llOrganizationRecordEthicalGenetic, llSaeFileAppraise,
          llSaeFileAppraise2, nsvSiteHome, siteAppraiseContainer, siteBasicInfo, siteDetailHeader,
          siteDoctorContainer, siteDynamicItemContainer, siteEthicalContainer, siteGeneticContainer,
          siteGptService, siteMessage, siteModuleTab, siteOrganizationInformationContainer,
          braveTixContainer, siteService, solvaVikContainer, srlSiteDetail, tvSiteInfoUpdateTime,
          viewSiteHeaderBg);
    }
    // Reached only after a failed lookup; getResourceName throws Resources.NotFoundException
    // instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
