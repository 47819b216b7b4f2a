package geneticbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.R;
import com.zensavik.dia.site.base.widget.contacts.SiteContactsWidget;

public final class WidgetSiteGeneticContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView siteBasicInfo;

  @NonNull
  public final SiteContactsWidget siteContact;

  private WidgetSiteGeneticContainerBinding(@NonNull View rootView, @NonNull RecyclerView siteBasicInfo, @NonNull SiteContactsWidget siteContact) {
    this.rootView = rootView;
    this.siteBasicInfo = siteBasicInfo;
    this.siteContact = siteContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSiteGeneticContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_site_genetic_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSiteGeneticContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.site_basic_info_list;
      RecyclerView siteBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (siteBasicInfo == null) {
        break missingId;
      }

      id = R.id.site_contact;
      SiteContactsWidget siteContact = ViewBindings.findChildViewById(rootView, id);
      if (siteContact == null) {
        break missingId;
      }

      return new WidgetSiteGeneticContainerBinding(rootView, siteBasicInfo, siteContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
