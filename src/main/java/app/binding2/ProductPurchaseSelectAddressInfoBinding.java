/*
 * Binds a purchase screen layout holding a product info widget, a buy button widget, two
 * shipping-address containers, three text views and a title layout. inflate creates the tree from
 * LayoutIds.acticity_product_purchase_select_address_info and passes its root to bind. bind
 * resolves the eight required children in a fixed order and builds the instance through the
 * private constructor. Any missing child stops binding with a NullPointerException naming that
 * resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavik.dia.tools.widgets.ProductBuyBtnWidget;
import com.zensavik.dia.tools.widgets.ProductInfoWidget;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPurchaseSelectAddressInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductInfoWidget clProductInfo;

  @NonNull
  public final ProductBuyBtnWidget llBottomBtnBuy;

  @NonNull
  public final LinearLayout llShippingAddress;

  /**
   * bind requires both this container and llShippingAddress to be present at the same time, or it
   * fails.
   */
  @NonNull
  public final LinearLayout llShippingAddressEmpty;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvUserNameAndPhone;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout yysTitle;

  private ProductPurchaseSelectAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProductInfoWidget clProductInfo, @NonNull ProductBuyBtnWidget llBottomBtnBuy,
      @NonNull LinearLayout llShippingAddress, @NonNull LinearLayout llShippingAddressEmpty,
      @NonNull TextView tvAddress, @NonNull TextView tvLabel1, @NonNull TextView tvUserNameAndPhone,
      @NonNull LorneRelTitleWithRightBtnLayout yysTitle) {
    this.rootView = rootView;
    this.clProductInfo = clProductInfo;
    this.llBottomBtnBuy = llBottomBtnBuy;
    this.llShippingAddress = llShippingAddress;
    this.llShippingAddressEmpty = llShippingAddressEmpty;
    this.tvAddress = tvAddress;
    this.tvLabel1 = tvLabel1;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
    this.yysTitle = yysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchaseSelectAddressInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each break leaves id at the lookup that failed. Statements after a break inside the block
    // are skipped, so the return below is only reached when all eight views were found.
    missingId: {
      id = ViewIds.cl_product_info;
      ProductInfoWidget clProductInfo = (ProductInfoWidget) ViewBindings.findChildViewById(rootView, id);
      if (clProductInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn_buy;
      ProductBuyBtnWidget llBottomBtnBuy = (ProductBuyBtnWidget) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnBuy == null) {
        break missingId;
      }

      id = ViewIds.ll_shipping_address;
      LinearLayout llShippingAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShippingAddress == null) {
        break missingId;
      }

      // Example: if ll_shipping_address_empty is missing, the first three lookups succeeded, id is
      // ViewIds.ll_shipping_address_empty, and the four later ones are skipped.
      id = ViewIds.ll_shipping_address_empty;
      LinearLayout llShippingAddressEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShippingAddressEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_label_1;
      TextView tvLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name_and_phone;
      TextView tvUserNameAndPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndPhone == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout yysTitle = (LorneRelTitleWithRightBtnLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysTitle == null) {
        break missingId;
      }

      return new ProductPurchaseSelectAddressInfoBinding((LinearLayout) rootView, clProductInfo,
          llBottomBtnBuy, llShippingAddress, llShippingAddressEmpty, tvAddress, tvLabel1,
          tvUserNameAndPhone, yysTitle);
    }
    // Converts the failed id to its resource name for the message, for example
    // package:id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductPurchaseSelectAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchaseSelectAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.acticity_product_purchase_select_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a failed bind leaves it in parent.
    return bind(root);
  }
}
