/*
 * Binds fragment_site_record_drug, the largest layout here, which has a FrameLayout root rather
 * than a LinearLayout. It exposes eight views: a see-all container and its text; three record
 * container widgets for basic info, drug introduction, and profession and doctor; a contacts
 * widget; a refresh layout; and an empty layout. inflate produces the detached tree and calls
 * bind, which resolves all eight IDs in declaration order and constructs the binding only if each
 * is found. getRoot returns the FrameLayout type, so callers need no cast.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.Id;
import app.res3.Layout;

import com.zensavik.dia.site.base.widget.contacts.SiteContactsContainerWidget;
import com.zensavik.dia.site.record.widget.BraveTixBasicInfoContainerWidget;
import com.zensavik.dia.site.record.widget.BraveTixDrugIntroduceContainerWidget;
import com.zensavik.dia.site.record.widget.BraveTixProfessionAndDoctorContainerWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BraveTixDrugBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's top view; bind casts rootView to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held separately from seeAllText because the layout gives the frame and the text their own IDs,
   * fl_see_all and tv_see_all.
   */
  @NonNull
  public final FrameLayout seeAllContainer;

  @NonNull
  public final SiteContactsContainerWidget contactsWidget;

  @NonNull
  public final BraveTixBasicInfoContainerWidget basicInfoWidget;

  @NonNull
  public final BraveTixDrugIntroduceContainerWidget drugIntroduceWidget;

  @NonNull
  public final BraveTixProfessionAndDoctorContainerWidget professionAndDoctorWidget;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView seeAllText;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  private BraveTixDrugBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout seeAllContainer, @NonNull SiteContactsContainerWidget contactsWidget,
      @NonNull BraveTixBasicInfoContainerWidget basicInfoWidget,
      @NonNull BraveTixDrugIntroduceContainerWidget drugIntroduceWidget,
      @NonNull BraveTixProfessionAndDoctorContainerWidget professionAndDoctorWidget,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView seeAllText,
      @NonNull LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.seeAllContainer = seeAllContainer;
    this.contactsWidget = contactsWidget;
    this.basicInfoWidget = basicInfoWidget;
    this.drugIntroduceWidget = drugIntroduceWidget;
    this.professionAndDoctorWidget = professionAndDoctorWidget;
    this.refreshLayout = refreshLayout;
    this.seeAllText = seeAllText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraveTixDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.fragment_site_record_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraveTixDrugBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // Each of the eight steps sets id before its lookup, so a break always leaves id equal to the
    // ID that failed.
    missingId: {
      id = Id.fl_see_all;
      FrameLayout seeAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeAllContainer == null) {
        break missingId;
      }

      id = Id.site_contacts_container;
      SiteContactsContainerWidget contactsWidget = ViewBindings.findChildViewById(rootView, id);
      if (contactsWidget == null) {
        break missingId;
      }

      id = Id.site_record_basic_info_container_widget;
      BraveTixBasicInfoContainerWidget basicInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoWidget == null) {
        break missingId;
      }

      id = Id.site_record_drug_introduce_container_widget;
      BraveTixDrugIntroduceContainerWidget drugIntroduceWidget = ViewBindings.findChildViewById(rootView, id);
      if (drugIntroduceWidget == null) {
        break missingId;
      }

      id = Id.site_record_profession_and_doctor_container_widget;
      BraveTixProfessionAndDoctorContainerWidget professionAndDoctorWidget = ViewBindings.findChildViewById(rootView, id);
      if (professionAndDoctorWidget == null) {
        break missingId;
      }

      // srl_site and yao_yan_she_empty_layout are also used by the apparatus, department and
      // authentication layouts; the lookup only searches below rootView, so these resolve to this
      // layout's views.
      id = Id.srl_site;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Id.tv_see_all;
      TextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      id = Id.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new BraveTixDrugBinding((FrameLayout) rootView, seeAllContainer, contactsWidget,
          basicInfoWidget, drugIntroduceWidget, professionAndDoctorWidget, refreshLayout, seeAllText,
          emptyLayout);
    }
    // Example: if every view exists except the refresh layout, the first five lookups pass and id
    // is left at Id.srl_site. The message then reads Missing required view with ID: followed by
    // the package:id/srl_site resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
