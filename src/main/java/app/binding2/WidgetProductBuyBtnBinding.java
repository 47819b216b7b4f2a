/*
 * Binds the buy-button widget layout, whose views are inflated straight into a supplied parent
 * that then serves as the root. bind looks up a ProductDiscountsWidget, a TextView and a
 * MoneyWidget in that order and returns them with the root. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavik.dia.tools.widgets.MoneyWidget;
import com.zensavik.dia.tools.widgets.ProductDiscountsWidget;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetProductBuyBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from ViewIds.tv_product_discounts. The field name and id name differ, so search by the
   * id when changing the layout.
   */
  @NonNull
  public final ProductDiscountsWidget productDiscounts;

  @NonNull
  public final TextView tvToolBtnBuy;

  @NonNull
  public final MoneyWidget tvToolMoney;

  private WidgetProductBuyBtnBinding(@NonNull View rootView,
      @NonNull ProductDiscountsWidget productDiscounts, @NonNull TextView tvToolBtnBuy,
      @NonNull MoneyWidget tvToolMoney) {
    this.rootView = rootView;
    this.productDiscounts = productDiscounts;
    this.tvToolBtnBuy = tvToolBtnBuy;
    this.tvToolMoney = tvToolMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductBuyBtnBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If tv_tool_btn_buy is missing, the discounts view was found, id becomes
    // ViewIds.tv_tool_btn_buy, and tv_tool_money is never searched.
    missingId: {
      id = ViewIds.tv_product_discounts;
      ProductDiscountsWidget productDiscounts = (ProductDiscountsWidget) ViewBindings.findChildViewById(rootView, id);
      if (productDiscounts == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_btn_buy;
      TextView tvToolBtnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolBtnBuy == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_money;
      MoneyWidget tvToolMoney = (MoneyWidget) ViewBindings.findChildViewById(rootView, id);
      if (tvToolMoney == null) {
        break missingId;
      }

      return new WidgetProductBuyBtnBinding(rootView, productDiscounts, tvToolBtnBuy, tvToolMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetProductBuyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Enforces the non-null parent that the inflate call below needs as both container and binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to the non-null parent, and bind then runs on parent.
    inflater.inflate(LayoutIds.widget_product_buy_btn, parent);
    return bind(parent);
  }
}
