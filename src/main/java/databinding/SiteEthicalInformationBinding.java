package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensavik.dia.R;
import com.zensavik.dia.site.base.widget.SiteBasicInfoContainerWidget;
import com.zensavik.dia.site.base.widget.contacts.SiteContactsContainerWidget;
import com.zensavik.dia.site.base.widget.guide.SiteGuideListItemWidget;
import com.zensavik.dia.site.ethical.widget.SiteEthicalMeetingWidget;
import com.zensavik.dia.site.file.widget.SiteFileContainerWidget;
import com.zensavik.dia.site.finance.widget.ZalriLinInfoItemWidget;

public final class SiteEthicalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SiteEthicalMeetingWidget meetingWidget;

  @NonNull
  public final ZalriLinInfoItemWidget financeWidget;

  @NonNull
  public final SiteBasicInfoContainerWidget baseInfoWidget;

  @NonNull
  public final SiteBasicInfoContainerWidget ruleInfoWidget;

  @NonNull
  public final SiteBasicInfoContainerWidget costInfoWidget;

  @NonNull
  public final SiteGuideListItemWidget guideWidget;

  @NonNull
  public final SiteContactsContainerWidget contactsWidget;

  @NonNull
  public final SiteFileContainerWidget fileWidget;

  @NonNull
  public final LorneRelEmptyLayout stateLayout;

  private SiteEthicalInformationBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull SiteEthicalMeetingWidget meetingWidget, @NonNull ZalriLinInfoItemWidget financeWidget, @NonNull SiteBasicInfoContainerWidget baseInfoWidget, @NonNull SiteBasicInfoContainerWidget ruleInfoWidget, @NonNull SiteBasicInfoContainerWidget costInfoWidget, @NonNull SiteGuideListItemWidget guideWidget, @NonNull SiteContactsContainerWidget contactsWidget, @NonNull SiteFileContainerWidget fileWidget, @NonNull LorneRelEmptyLayout stateLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.meetingWidget = meetingWidget;
    this.financeWidget = financeWidget;
    this.baseInfoWidget = baseInfoWidget;
    this.ruleInfoWidget = ruleInfoWidget;
    this.costInfoWidget = costInfoWidget;
    this.guideWidget = guideWidget;
    this.contactsWidget = contactsWidget;
    this.fileWidget = fileWidget;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteEthicalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteEthicalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_ethical_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteEthicalInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.meeting_widget;
      SiteEthicalMeetingWidget meetingWidget = ViewBindings.findChildViewById(rootView, id);
      if (meetingWidget == null) {
        break missingId;
      }

      id = R.id.finance_widget;
      ZalriLinInfoItemWidget financeWidget = ViewBindings.findChildViewById(rootView, id);
      if (financeWidget == null) {
        break missingId;
      }

      id = R.id.base_info_widget;
      SiteBasicInfoContainerWidget baseInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoWidget == null) {
        break missingId;
      }

      id = R.id.rule_info_widget;
      SiteBasicInfoContainerWidget ruleInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (ruleInfoWidget == null) {
        break missingId;
      }

      id = R.id.cost_info_widget;
      SiteBasicInfoContainerWidget costInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (costInfoWidget == null) {
        break missingId;
      }

      id = R.id.guide_widget;
      SiteGuideListItemWidget guideWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideWidget == null) {
        break missingId;
      }

      id = R.id.contacts_widget;
      SiteContactsContainerWidget contactsWidget = ViewBindings.findChildViewById(rootView, id);
      if (contactsWidget == null) {
        break missingId;
      }

      id = R.id.file_widget;
      SiteFileContainerWidget fileWidget = ViewBindings.findChildViewById(rootView, id);
      if (fileWidget == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LorneRelEmptyLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new SiteEthicalInformationBinding((LinearLayout) rootView, refreshLayout, meetingWidget, financeWidget, baseInfoWidget, ruleInfoWidget, costInfoWidget, guideWidget, contactsWidget, fileWidget, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
