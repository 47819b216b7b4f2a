/*
 * Binds the VIP purchase widget layout, which is inflated directly into a supplied parent that
 * becomes the root. bind resolves nine required children in declaration order: two
 * RelativeLayouts, a LinearLayout, an ImageView and five TextViews. It builds the instance only
 * when all are present and otherwise throws a NullPointerException naming the first missing
 * resource. The result gives callers typed access to those views without further lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetProductBuyVipBinding implements ViewBinding {
  /**
   * Root as passed to bind, kept as View without a cast. When created through inflate, it is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vipBuyDiscounts;

  /**
   * Both RelativeLayout fields, vipBuyLayout and vipBuyLayoutContent, must be present and must be
   * RelativeLayout instances, or bind fails.
   */
  @NonNull
  public final RelativeLayout vipBuyLayout;

  @NonNull
  public final RelativeLayout vipBuyLayoutContent;

  @NonNull
  public final TextView vipBuySuccessAgreement;

  @NonNull
  public final TextView vipBuySuccessDesc;

  @NonNull
  public final LinearLayout vipBuySuccessLayout;

  @NonNull
  public final ImageView vipBuyTextviewArrow;

  @NonNull
  public final TextView vipBuyTextviewDesc;

  @NonNull
  public final TextView vipBuyTextviewPrice;

  /**
   * Arguments follow the same order as bind's lookups.
   */
  private WidgetProductBuyVipBinding(@NonNull View rootView, @NonNull TextView vipBuyDiscounts,
      @NonNull RelativeLayout vipBuyLayout, @NonNull RelativeLayout vipBuyLayoutContent,
      @NonNull TextView vipBuySuccessAgreement, @NonNull TextView vipBuySuccessDesc,
      @NonNull LinearLayout vipBuySuccessLayout, @NonNull ImageView vipBuyTextviewArrow,
      @NonNull TextView vipBuyTextviewDesc, @NonNull TextView vipBuyTextviewPrice) {
    this.rootView = rootView;
    this.vipBuyDiscounts = vipBuyDiscounts;
    this.vipBuyLayout = vipBuyLayout;
    this.vipBuyLayoutContent = vipBuyLayoutContent;
    this.vipBuySuccessAgreement = vipBuySuccessAgreement;
    this.vipBuySuccessDesc = vipBuySuccessDesc;
    this.vipBuySuccessLayout = vipBuySuccessLayout;
    this.vipBuyTextviewArrow = vipBuyTextviewArrow;
    this.vipBuyTextviewDesc = vipBuyTextviewDesc;
    this.vipBuyTextviewPrice = vipBuyTextviewPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductBuyVipBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is written before each lookup, so after a break it names the failed one. Example: if
    // vip_buy_success_layout is missing, the first five lookups succeeded, id is
    // ViewIds.vip_buy_success_layout, and the last three are skipped.
    missingId: {
      id = ViewIds.vip_buy_discounts;
      TextView vipBuyDiscounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipBuyDiscounts == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_layout;
      RelativeLayout vipBuyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipBuyLayout == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_layout_content;
      RelativeLayout vipBuyLayoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipBuyLayoutContent == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_success_agreement;
      TextView vipBuySuccessAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipBuySuccessAgreement == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_success_desc;
      TextView vipBuySuccessDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipBuySuccessDesc == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_success_layout;
      LinearLayout vipBuySuccessLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipBuySuccessLayout == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_textview_arrow;
      // The cast throws ClassCastException if the view under vip_buy_textview_arrow is not an
      // ImageView, which surfaces differently from the missing-view error.
      ImageView vipBuyTextviewArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTextviewArrow == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_textview_desc;
      TextView vipBuyTextviewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTextviewDesc == null) {
        break missingId;
      }

      id = ViewIds.vip_buy_textview_price;
      TextView vipBuyTextviewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipBuyTextviewPrice == null) {
        break missingId;
      }

      return new WidgetProductBuyVipBinding(rootView, vipBuyDiscounts, vipBuyLayout,
          vipBuyLayoutContent, vipBuySuccessAgreement, vipBuySuccessDesc, vipBuySuccessLayout,
          vipBuyTextviewArrow, vipBuyTextviewDesc, vipBuyTextviewPrice);
    }
    // Resource name for the message, such as package:id/vip_buy_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetProductBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because it receives the views and becomes the root. A null parent
    // fails here with a message of just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag makes LayoutInflater add the views to parent,
    // and bind then searches parent for the nine ids.
    inflater.inflate(LayoutIds.widget_product_buy_vip, parent);
    return bind(parent);
  }
}
