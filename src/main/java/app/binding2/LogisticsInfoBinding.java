/*
 * Binds nine child views of a layout with a LinearLayout root: a linear container, five text
 * views, a web view layout and the shared empty-state and title layouts. The inflate overloads
 * produce the view tree and hand it to bind, which looks the ids up in a fixed order. bind either
 * throws a NullPointerException naming the first id not found or passes all nine views to the
 * private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class LogisticsInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout logisticsInfo;

  @NonNull
  public final TextView copyOrder;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userNameAndPhone;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout titleLayout;

  @NonNull
  public final LorneRelWebViewLayout webViewLayout;

  /**
   * Only bind calls this, after all nine lookups succeeded, so each final field is set once and
   * never null.
   */
  private LogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout logisticsInfo, @NonNull TextView copyOrder,
      @NonNull TextView orderInfo, @NonNull TextView time, @NonNull TextView userAddress,
      @NonNull TextView userNameAndPhone, @NonNull LorneRelEmptyLayout emptyLayout,
      @NonNull LorneRelTitleWithRightBtnLayout titleLayout,
      @NonNull LorneRelWebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.logisticsInfo = logisticsInfo;
    this.copyOrder = copyOrder;
    this.orderInfo = orderInfo;
    this.time = time;
    this.userAddress = userAddress;
    this.userNameAndPhone = userNameAndPhone;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always built detached and attached only by the check below; with no parent, the
    // root keeps no parent layout params.
    View root = inflater.inflate(LayoutIds.acticity_logistics_information, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout containing the nine ids; the lookup order decides
   * which id the error names when several are absent, for example tv_copy_order ahead of tv_time.
   */
  @NonNull
  public static LogisticsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.ll_logistics_info;
      LinearLayout logisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (logisticsInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_copy_order;
      TextView copyOrder = ViewBindings.findChildViewById(rootView, id);
      if (copyOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_order_info;
      TextView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.tv_user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name_and_phone;
      TextView userNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (userNameAndPhone == null) {
        break missingId;
      }

      id = ViewIds.yys_empty;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.yys_web_view;
      LorneRelWebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new LogisticsInfoBinding((LinearLayout) rootView, logisticsInfo, copyOrder, orderInfo,
          time, userAddress, userNameAndPhone, emptyLayout, titleLayout, webViewLayout);
    }
    // Builds the message from the id of the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
