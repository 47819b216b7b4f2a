/*
 * Binds a FrameLayout-rooted site selection screen and gives typed access to three FrameLayout
 * containers, two ImageButtons, two LinearLayouts and a LorneRelEmptyLayout. inflate creates the
 * tree and passes it to bind. bind checks eight IDs in a fixed order and throws with the resource
 * name of the first missing one, so a returned instance has no null field.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class TaskSelectSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTaskCartContainer;

  @NonNull
  public final FrameLayout flTaskSiteListContainer;

  @NonNull
  public final FrameLayout flTaskSiteProvinceContainer;

  /**
   * Holds the ImageButton with the ID ib_task_feedback; renaming or removing that ID in the layout
   * breaks this lookup, not an ID named after the field.
   */
  @NonNull
  public final ImageButton ibBraveVia;

  @NonNull
  public final ImageButton ibTaskReturn;

  @NonNull
  public final LinearLayout llTaskHeader;

  @NonNull
  public final LinearLayout llTaskSiteSearch;

  @NonNull
  public final LorneRelEmptyLayout yysEmptyLayout;

  /**
   * Private, so the only source of instances is bind, after all eight lookups have passed.
   */
  private TaskSelectSiteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTaskCartContainer, @NonNull FrameLayout flTaskSiteListContainer,
      @NonNull FrameLayout flTaskSiteProvinceContainer, @NonNull ImageButton ibBraveVia,
      @NonNull ImageButton ibTaskReturn, @NonNull LinearLayout llTaskHeader,
      @NonNull LinearLayout llTaskSiteSearch, @NonNull LorneRelEmptyLayout yysEmptyLayout) {
    this.rootView = rootView;
    this.flTaskCartContainer = flTaskCartContainer;
    this.flTaskSiteListContainer = flTaskSiteListContainer;
    this.flTaskSiteProvinceContainer = flTaskSiteProvinceContainer;
    this.ibBraveVia = ibBraveVia;
    this.ibTaskReturn = ibTaskReturn;
    this.llTaskHeader = llTaskHeader;
    this.llTaskSiteSearch = llTaskSiteSearch;
    this.yysEmptyLayout = yysEmptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot in every case, so the view is attached only by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(Layout.activity_task_seletct_site_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSelectSiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      // id is set before each search so that, when a break occurs, it names the view that failed,
      // for example fl_task_cart_container if the cart container is absent.
      id = Id.fl_task_cart_container;
      FrameLayout flTaskCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTaskCartContainer == null) {
        break missingId;
      }

      id = Id.fl_task_site_list_container;
      FrameLayout flTaskSiteListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTaskSiteListContainer == null) {
        break missingId;
      }

      id = Id.fl_task_site_province_container;
      FrameLayout flTaskSiteProvinceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTaskSiteProvinceContainer == null) {
        break missingId;
      }

      id = Id.ib_task_feedback;
      ImageButton ibBraveVia = ViewBindings.findChildViewById(rootView, id);
      if (ibBraveVia == null) {
        break missingId;
      }

      id = Id.ib_task_return;
      ImageButton ibTaskReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibTaskReturn == null) {
        break missingId;
      }

      id = Id.ll_task_header;
      LinearLayout llTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTaskHeader == null) {
        break missingId;
      }

      id = Id.ll_task_site_search;
      LinearLayout llTaskSiteSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTaskSiteSearch == null) {
        break missingId;
      }

      id = Id.yys_empty_layout;
      LorneRelEmptyLayout yysEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyLayout == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; the constructor then stores
      // the eight checked children alongside it.
      return new TaskSelectSiteBinding((FrameLayout) rootView, flTaskCartContainer,
          flTaskSiteListContainer, flTaskSiteProvinceContainer, ibBraveVia, ibTaskReturn,
          llTaskHeader, llTaskSiteSearch, yysEmptyLayout);
    }
    // Only the first missing ID is reported: if both ll_task_header and yys_empty_layout are
    // absent, the message names ll_task_header. Resolving the name can itself throw
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
