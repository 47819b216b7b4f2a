package organizationbinding;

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

public final class SiteOrganizationContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SiteContactsWidget siteContact;

  private SiteOrganizationContainerBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull SiteContactsWidget siteContact) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.siteContact = siteContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteOrganizationContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_site_organization_container, parent);
    return bind(parent);
  }

  @NonNull
  public static SiteOrganizationContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.site_contact;
      SiteContactsWidget siteContact = ViewBindings.findChildViewById(rootView, id);
      if (siteContact == null) {
        break missingId;
      }

      return new SiteOrganizationContainerBinding(rootView, recyclerView, siteContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
