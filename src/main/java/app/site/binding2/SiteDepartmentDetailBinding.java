/*
 * Binds activity_site_department_detail, a LinearLayout screen with a title bar, a refresh layout,
 * an empty layout and three site base widgets for basic info, contacts and a guide list. The
 * one-argument inflate serves activity content with no parent; the three-argument inflate creates
 * the tree detached and optionally attaches it. Both go through bind, which resolves six IDs in
 * declaration order and builds the instance only when all were found, so every public field is
 * non-null.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.Id;
import app.res3.Layout;

import com.zensavik.dia.site.base.widget.SiteBasicInfoContainerWidget;
import com.zensavik.dia.site.base.widget.contacts.SiteContactsContainerWidget;
import com.zensavik.dia.site.base.widget.guide.SiteGuideListItemWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiteDepartmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID site_basic_info_list_item, whose name differs from the field's; changing
   * that ID in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final SiteBasicInfoContainerWidget basicInfoWidget;

  @NonNull
  public final SiteContactsContainerWidget contactsWidget;

  @NonNull
  public final SiteGuideListItemWidget guideListWidget;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout titleLayout;

  private SiteDepartmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SiteBasicInfoContainerWidget basicInfoWidget,
      @NonNull SiteContactsContainerWidget contactsWidget,
      @NonNull SiteGuideListItemWidget guideListWidget,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LorneRelEmptyLayout emptyLayout,
      @NonNull LorneRelTitleWithRightBtnLayout titleLayout) {
    this.rootView = rootView;
    this.basicInfoWidget = basicInfoWidget;
    this.contactsWidget = contactsWidget;
    this.guideListWidget = guideListWidget;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the root's own XML layout params
    // are kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_site_department_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteDepartmentDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Example: if the layout lacks only the title bar, five lookups succeed, id ends as
      // Id.yao_yan_she_title_with_right_btn_layout, and that name is the one reported.
      id = Id.site_basic_info_list_item;
      SiteBasicInfoContainerWidget basicInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoWidget == null) {
        break missingId;
      }

      // site_contacts_container is also used by the drug layout; searching only below rootView
      // keeps the two screens' widgets apart.
      id = Id.site_contacts_container;
      SiteContactsContainerWidget contactsWidget = ViewBindings.findChildViewById(rootView, id);
      if (contactsWidget == null) {
        break missingId;
      }

      id = Id.site_guide_list_item;
      SiteGuideListItemWidget guideListWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideListWidget == null) {
        break missingId;
      }

      id = Id.srl_site;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Id.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = Id.yao_yan_she_title_with_right_btn_layout;
      LorneRelTitleWithRightBtnLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so bind never returns a partly filled binding.
      return new SiteDepartmentDetailBinding((LinearLayout) rootView, basicInfoWidget,
          contactsWidget, guideListWidget, refreshLayout, emptyLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
