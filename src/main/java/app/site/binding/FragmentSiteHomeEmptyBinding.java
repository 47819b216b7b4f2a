/*
 * Binds the empty-state site home fragment layout: a LinearLayout root with five required
 * children, namely a header FrameLayout, a return ImageButton, a SmartRefreshLayout, a loading
 * widget and an empty-state layout. inflate builds the tree from the layout resource without
 * attaching, attaches by hand if asked, and passes it to bind. bind finds the children in field
 * order below the root, stopping at the first one that is absent and naming its id in a
 * NullPointerException. Otherwise it returns an instance whose final fields keep those five
 * references and the root.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import com.zensavik.dia.ui.widget.XyLoadingWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSiteHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final SmartRefreshLayout srlSite;

  /**
   * XyLoadingWidget is an app widget type; it is bound here like any other required view, so its
   * id must be present.
   */
  @NonNull
  public final XyLoadingWidget xyLoadingWidget;

  /**
   * Filled from the id yao_yan_she_empty_layout, so the field name does not match its id.
   */
  @NonNull
  public final LorneRelEmptyLayout lorneRelEmptyLayout;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private FragmentSiteHomeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageButton ibReturn,
      @NonNull SmartRefreshLayout srlSite, @NonNull XyLoadingWidget xyLoadingWidget,
      @NonNull LorneRelEmptyLayout lorneRelEmptyLayout) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ibReturn = ibReturn;
    this.srlSite = srlSite;
    this.xyLoadingWidget = xyLoadingWidget;
    this.lorneRelEmptyLayout = lorneRelEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; pass null and false to inflate detached.
   */
  @NonNull
  public static FragmentSiteHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_site_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteHomeEmptyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is set before each search, so an early exit leaves it naming the first missing view.
      // For example, with fl_header present and ib_return absent, the error names ib_return and
      // srl_site is never searched.
      id = ViewIds.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = ViewIds.ib_return;
      ImageButton ibReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      id = ViewIds.srl_site;
      SmartRefreshLayout srlSite = ViewBindings.findChildViewById(rootView, id);
      if (srlSite == null) {
        break missingId;
      }

      id = ViewIds.xy_loading_widget;
      // The generic lookup casts on assignment; a view of another type under this id throws
      // ClassCastException here.
      XyLoadingWidget xyLoadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (xyLoadingWidget == null) {
        break missingId;
      }

      // The id differs from the field name below, so search for this id when tracing the view in
      // the layout.
      id = ViewIds.yao_yan_she_empty_layout;
      LorneRelEmptyLayout lorneRelEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lorneRelEmptyLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new FragmentSiteHomeEmptyBinding((LinearLayout) rootView, flHeader, ibReturn, srlSite,
          xyLoadingWidget, lorneRelEmptyLayout);
    }
    // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
