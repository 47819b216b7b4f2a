package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.R;

public final class WithdrawalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAmountLabel;
  public final EditText etWithdrawalMoney;
  public final TextView tvHint;
  public final TextView tvWechatTip;
  public final Button btnSubmit;

  private WithdrawalBinding(LinearLayout rootView, TextView tvAmountLabel, EditText etWithdrawalMoney, TextView tvHint, TextView tvWechatTip, Button btnSubmit) {
    this.rootView = rootView;
    this.tvAmountLabel = tvAmountLabel;
    this.etWithdrawalMoney = etWithdrawalMoney;
    this.tvHint = tvHint;
    this.tvWechatTip = tvWechatTip;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WithdrawalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WithdrawalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WithdrawalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_money;
      EditText etWithdrawalMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalMoney == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tip;
      TextView tvWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new WithdrawalBinding((LinearLayout) rootView, tvAmountLabel, etWithdrawalMoney, tvHint, tvWechatTip, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
