package site.epidemic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavik.dia.site.epidemic.widget.SiteEpidemicNoticeListContainerWidget;
import com.zensavik.dia.site.epidemic.widget.SiteEpidemicRequireContainerWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import site.epidemic.res.Ids;
import site.epidemic.res.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the site epidemic information layout. Once bind returns, all four view fields
 * and the root are non-null.
 */
public final class SiteEpidemicInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteEpidemicNoticeListContainerWidget noticeListContainerWidget;

  @NonNull
  public final SiteEpidemicRequireContainerWidget requireContainerWidget;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  private SiteEpidemicInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SiteEpidemicNoticeListContainerWidget noticeListContainerWidget,
      @NonNull SiteEpidemicRequireContainerWidget requireContainerWidget,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.noticeListContainerWidget = noticeListContainerWidget;
    this.requireContainerWidget = requireContainerWidget;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteEpidemicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout params of the root element are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteEpidemicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the call returns root rather than parent.
    // Any attaching is done by addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(Layouts.activity_site_epidemic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteEpidemicInformationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // and the error names that id. The block returns only when all four views are found.
    missingId: {
      id = Ids.site_epidemic_notice_container_widget;
      SiteEpidemicNoticeListContainerWidget noticeListContainerWidget = ViewBindings.findChildViewById(rootView, id);
      if (noticeListContainerWidget == null) {
        break missingId;
      }

      id = Ids.site_epidemic_require_container_widget;
      SiteEpidemicRequireContainerWidget requireContainerWidget = ViewBindings.findChildViewById(rootView, id);
      if (requireContainerWidget == null) {
        break missingId;
      }

      id = Ids.srl_site;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Ids.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The layout's root is cast to LinearLayout, so a different root type throws
      // ClassCastException.
      return new SiteEpidemicInformationBinding((LinearLayout) rootView, noticeListContainerWidget,
          requireContainerWidget, refreshLayout, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
