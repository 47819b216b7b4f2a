package organizationbinding;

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
import com.zensavik.dia.site.file.widget.SiteFileContainerWidget;
import com.zensavik.dia.site.finance.widget.ZalriLinInfoItemWidget;

public final class ActivitySiteOrganizationInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SiteBasicInfoContainerWidget siteBasicInfo;

  @NonNull
  public final ZalriLinInfoItemWidget zalriLin;

  @NonNull
  public final SiteGuideListItemWidget siteGuide;

  @NonNull
  public final SiteContactsContainerWidget siteContacts;

  @NonNull
  public final SiteFileContainerWidget siteFile;

  @NonNull
  public final LorneRelEmptyLayout statusLayout;

  private ActivitySiteOrganizationInformationBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull SiteBasicInfoContainerWidget siteBasicInfo, @NonNull ZalriLinInfoItemWidget zalriLin, @NonNull SiteGuideListItemWidget siteGuide, @NonNull SiteContactsContainerWidget siteContacts, @NonNull SiteFileContainerWidget siteFile, @NonNull LorneRelEmptyLayout statusLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.siteBasicInfo = siteBasicInfo;
    this.zalriLin = zalriLin;
    this.siteGuide = siteGuide;
    this.siteContacts = siteContacts;
    this.siteFile = siteFile;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteOrganizationInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteOrganizationInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_organization_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteOrganizationInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.site_basic_info;
      SiteBasicInfoContainerWidget siteBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (siteBasicInfo == null) {
        break missingId;
      }

      id = R.id.zalri_lin;
      ZalriLinInfoItemWidget zalriLin = ViewBindings.findChildViewById(rootView, id);
      if (zalriLin == null) {
        break missingId;
      }

      id = R.id.site_guide;
      SiteGuideListItemWidget siteGuide = ViewBindings.findChildViewById(rootView, id);
      if (siteGuide == null) {
        break missingId;
      }

      id = R.id.site_contacts;
      SiteContactsContainerWidget siteContacts = ViewBindings.findChildViewById(rootView, id);
      if (siteContacts == null) {
        break missingId;
      }

      id = R.id.site_file;
      SiteFileContainerWidget siteFile = ViewBindings.findChildViewById(rootView, id);
      if (siteFile == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LorneRelEmptyLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      return new ActivitySiteOrganizationInformationBinding((LinearLayout) rootView, refreshLayout, siteBasicInfo, zalriLin, siteGuide, siteContacts, siteFile, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
