/*
 * Binds the product detail screen layout to typed fields. inflate builds the view tree from
 * LayoutIds.acticity_product_detail and hands its root to bind, which resolves fourteen required
 * child views by id and stores them with the root in an immutable instance. Callers either call
 * inflate, or call bind on a tree they already inflated, and both paths end in bind's checks. A
 * missing child aborts binding with a NullPointerException naming the absent resource, so a
 * binding that exists always has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavik.dia.tools.widgets.ProductBuyBtnWidget;
import com.zensavik.dia.tools.widgets.ProductBuyVipWidget;
import com.zensavik.dia.tools.widgets.ProductInfoWidget;
import com.zensavik.dia.tools.widgets.ToolDetailPropertyWidget;
import com.zensavik.dia.tools.widgets.ToolDetailTabWidget;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts whatever view it receives to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductInfoWidget clProductInfo;

  @NonNull
  public final ProductBuyBtnWidget llBottomBtnBuy;

  @NonNull
  public final ProductBuyVipWidget llBottomBtnBuyVip;

  @NonNull
  public final LinearLayout llBottomBtnReadOrLogistics;

  @NonNull
  public final ToolDetailPropertyWidget llDefaultPurchaseCount;

  @NonNull
  public final LinearLayout llProperty;

  @NonNull
  public final ToolDetailPropertyWidget llRating;

  @NonNull
  public final ToolDetailTabWidget llTab;

  @NonNull
  public final ToolDetailPropertyWidget llUpdateStatus;

  @NonNull
  public final ToolDetailPropertyWidget llWordCount;

  @NonNull
  public final TextView tvBtnLogistics;

  @NonNull
  public final TextView tvBtnRead;

  @NonNull
  public final ViewPager2 viewPage2;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout yysTitle;

  /**
   * Private so that only bind can build an instance, after every lookup has returned non-null.
   */
  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProductInfoWidget clProductInfo, @NonNull ProductBuyBtnWidget llBottomBtnBuy,
      @NonNull ProductBuyVipWidget llBottomBtnBuyVip,
      @NonNull LinearLayout llBottomBtnReadOrLogistics,
      @NonNull ToolDetailPropertyWidget llDefaultPurchaseCount, @NonNull LinearLayout llProperty,
      @NonNull ToolDetailPropertyWidget llRating, @NonNull ToolDetailTabWidget llTab,
      @NonNull ToolDetailPropertyWidget llUpdateStatus,
      @NonNull ToolDetailPropertyWidget llWordCount, @NonNull TextView tvBtnLogistics,
      @NonNull TextView tvBtnRead, @NonNull ViewPager2 viewPage2,
      @NonNull LorneRelTitleWithRightBtnLayout yysTitle) {
    this.rootView = rootView;
    this.clProductInfo = clProductInfo;
    this.llBottomBtnBuy = llBottomBtnBuy;
    this.llBottomBtnBuyVip = llBottomBtnBuyVip;
    this.llBottomBtnReadOrLogistics = llBottomBtnReadOrLogistics;
    this.llDefaultPurchaseCount = llDefaultPurchaseCount;
    this.llProperty = llProperty;
    this.llRating = llRating;
    this.llTab = llTab;
    this.llUpdateStatus = llUpdateStatus;
    this.llWordCount = llWordCount;
    this.tvBtnLogistics = tvBtnLogistics;
    this.tvBtnRead = tvBtnRead;
    this.viewPage2 = viewPage2;
    this.yysTitle = yysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The id variable is declared outside this labeled block so that, after any break, it still
    // holds the id whose lookup failed, and the error message then reports it.
    missingId: {
      id = ViewIds.cl_product_info;
      // findChildViewById searches below rootView, not rootView itself. The cast throws
      // ClassCastException if the view carrying this id is some other class.
      ProductInfoWidget clProductInfo = (ProductInfoWidget) ViewBindings.findChildViewById(rootView, id);
      if (clProductInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn_buy;
      ProductBuyBtnWidget llBottomBtnBuy = (ProductBuyBtnWidget) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnBuy == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn_buy_vip;
      ProductBuyVipWidget llBottomBtnBuyVip = (ProductBuyVipWidget) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnBuyVip == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn_read_or_logistics;
      LinearLayout llBottomBtnReadOrLogistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnReadOrLogistics == null) {
        break missingId;
      }

      id = ViewIds.ll_default_purchase_count;
      ToolDetailPropertyWidget llDefaultPurchaseCount = (ToolDetailPropertyWidget) ViewBindings.findChildViewById(rootView, id);
      if (llDefaultPurchaseCount == null) {
        break missingId;
      }

      id = ViewIds.ll_property;
      LinearLayout llProperty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProperty == null) {
        break missingId;
      }

      id = ViewIds.ll_rating;
      ToolDetailPropertyWidget llRating = (ToolDetailPropertyWidget) ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      // Example: if ll_tab is absent, seven lookups have already succeeded, the break leaves id
      // equal to ViewIds.ll_tab, and the six lookups after it never run.
      id = ViewIds.ll_tab;
      ToolDetailTabWidget llTab = (ToolDetailTabWidget) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.ll_update_status;
      ToolDetailPropertyWidget llUpdateStatus = (ToolDetailPropertyWidget) ViewBindings.findChildViewById(rootView, id);
      if (llUpdateStatus == null) {
        break missingId;
      }

      id = ViewIds.ll_word_count;
      ToolDetailPropertyWidget llWordCount = (ToolDetailPropertyWidget) ViewBindings.findChildViewById(rootView, id);
      if (llWordCount == null) {
        break missingId;
      }

      id = ViewIds.tv_btn_logistics;
      TextView tvBtnLogistics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogistics == null) {
        break missingId;
      }

      id = ViewIds.tv_btn_read;
      TextView tvBtnRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRead == null) {
        break missingId;
      }

      id = ViewIds.view_page2;
      ViewPager2 viewPage2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout yysTitle = (LorneRelTitleWithRightBtnLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, in the same order the constructor takes
      // its arguments.
      return new ActivityProductDetailBinding((LinearLayout) rootView, clProductInfo, llBottomBtnBuy,
          llBottomBtnBuyVip, llBottomBtnReadOrLogistics, llDefaultPurchaseCount, llProperty,
          llRating, llTab, llUpdateStatus, llWordCount, tvBtnLogistics, tvBtnRead, viewPage2,
          yysTitle);
    }
    // Turns the failing id into its full resource name, for example package:id/ll_tab. This local
    // shares its spelling with the block label, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToRoot stays false
    // and attaching happens by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.acticity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since addView runs first, a bind failure throws after the root has already joined the
    // parent.
    return bind(root);
  }
}
