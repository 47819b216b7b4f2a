/*
 * Binds the layout LayoutIds.acticity_cashier_desk, whose root must be a LinearLayout, to four
 * typed child references. The inflate overloads inflate the layout without attaching it through
 * the inflater, add the root to the parent only on request, and pass it to bind. bind looks up
 * btn_pay, iv_select_pay, money_widget and yys_title in that order and builds a binding only when
 * all four are found; otherwise the first missing id is named in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CashierDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivSelectPay;

  @NonNull
  public final TextView moneyWidget;

  /**
   * Filled from the view with id yys_title, not from an id that matches the field name.
   */
  @NonNull
  public final LorneRelTitleWithRightBtnLayout titleLayout;

  private CashierDeskBinding(@NonNull LinearLayout root, @NonNull Button btnPay,
      @NonNull ImageView ivSelectPay, @NonNull TextView moneyWidget,
      @NonNull LorneRelTitleWithRightBtnLayout titleLayout) {
    this.root = root;
    this.btnPay = btnPay;
    this.ivSelectPay = ivSelectPay;
    this.moneyWidget = moneyWidget;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.acticity_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierDeskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break carries the failing id to the exception below: if money_widget is absent, btn_pay
    // and iv_select_pay were found, yys_title is never checked, and the message names
    // money_widget.
    missingId: {
      id = ViewIds.btn_pay;
      Button btnPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.iv_select_pay;
      ImageView ivSelectPay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPay == null) {
        break missingId;
      }

      id = ViewIds.money_widget;
      TextView moneyWidget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyWidget == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout titleLayout = (LorneRelTitleWithRightBtnLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CashierDeskBinding((LinearLayout) rootView, btnPay, ivSelectPay, moneyWidget, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
