package sitegenetic;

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
import com.zensavik.dia.site.file.widget.SiteFileContainerWidget;

public final class SiteGeneticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SiteBasicInfoContainerWidget rulesWidget;

  @NonNull
  public final SiteContactsContainerWidget contactsWidget;

  @NonNull
  public final SiteFileContainerWidget fileWidget;

  @NonNull
  public final LorneRelEmptyLayout emptyView;

  private SiteGeneticBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull SiteBasicInfoContainerWidget rulesWidget, @NonNull SiteContactsContainerWidget contactsWidget, @NonNull SiteFileContainerWidget fileWidget, @NonNull LorneRelEmptyLayout emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rulesWidget = rulesWidget;
    this.contactsWidget = contactsWidget;
    this.fileWidget = fileWidget;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteGeneticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteGeneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_genetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteGeneticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rules_widget;
      SiteBasicInfoContainerWidget rulesWidget = ViewBindings.findChildViewById(rootView, id);
      if (rulesWidget == null) {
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

      id = R.id.empty_view;
      LorneRelEmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new SiteGeneticBinding((LinearLayout) rootView, refreshLayout, rulesWidget, contactsWidget, fileWidget, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
