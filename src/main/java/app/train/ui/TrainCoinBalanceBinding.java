package app.train.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;

/**
 * Binding for the coin balance block with four required text views; there is no inflate, so
 * callers pass an already inflated view.
 */
public final class TrainCoinBalanceBinding implements ViewBinding {
    public final TextView tvCurrentCoin;
    public final TextView tvPayMethod;
    public final TextView tvRealCoin;
    public final TextView tvSurplusCoin;
    private final LinearLayout rootView;

    private TrainCoinBalanceBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.tvCurrentCoin = textView;
        this.tvPayMethod = textView2;
        this.tvRealCoin = textView3;
        this.tvSurplusCoin = textView4;
    }

    public static TrainCoinBalanceBinding bind(View view) {
        // Lookups run in declaration order and i is updated before each, so the exception reports
        // the first id not found.
        int i = Id.tv_current_coin;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = Id.tv_pay_method;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = Id.tv_real_coin;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = Id.tv_surplus_coin;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        // The root must be a LinearLayout, or this cast throws.
                        return new TrainCoinBalanceBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
