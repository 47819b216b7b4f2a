package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.lornerel.platform.yystablayout.SlidingTabLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;
import com.zensavik.dia.R;

public final class BalanceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LorneRelTitleWithRightBtnLayout titleBar;
  public final TextView tvBalance;
  public final TextView tvTotalEarning;
  public final Button btnPutForward;
  public final TextView withdrawalTip;
  public final SlidingTabLayout tabLayout;
  public final ViewPager vpBalancePager;

  private BalanceBinding(LinearLayout rootView, LorneRelTitleWithRightBtnLayout titleBar, TextView tvBalance, TextView tvTotalEarning, Button btnPutForward, TextView withdrawalTip, SlidingTabLayout tabLayout, ViewPager vpBalancePager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvTotalEarning = tvTotalEarning;
    this.btnPutForward = btnPutForward;
    this.withdrawalTip = withdrawalTip;
    this.tabLayout = tabLayout;
    this.vpBalancePager = vpBalancePager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BalanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BalanceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      LorneRelTitleWithRightBtnLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_earning;
      TextView tvTotalEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarning == null) {
        break missingId;
      }

      id = R.id.btn_put_forward;
      Button btnPutForward = ViewBindings.findChildViewById(rootView, id);
      if (btnPutForward == null) {
        break missingId;
      }

      id = R.id.withdrawal_tip;
      TextView withdrawalTip = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_balance_pager;
      ViewPager vpBalancePager = ViewBindings.findChildViewById(rootView, id);
      if (vpBalancePager == null) {
        break missingId;
      }

      return new BalanceBinding((LinearLayout) rootView, titleBar, tvBalance, tvTotalEarning, btnPutForward, withdrawalTip, tabLayout, vpBalancePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
