/*
 * Gives typed access to four text views of a coin balance row whose root is a LinearLayout. Only
 * bind is offered, so the caller supplies a view that is already inflated. bind looks up each
 * child under that view and returns a binding whose getRoot is the same view.
 */
package app.train.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;

public final class TrainCoinBalanceBinding implements ViewBinding {
    public final TextView tvCurrentCoin;
    public final TextView tvPayMethod;
    public final TextView tvRealCoin;
    public final TextView tvSurplusCoin;
    private final LinearLayout rootView;

    private TrainCoinBalanceBinding(LinearLayout rootView, TextView tvCurrentCoin, TextView tvPayMethod, TextView tvRealCoin, TextView tvSurplusCoin) {
        this.rootView = rootView;
        this.tvCurrentCoin = tvCurrentCoin;
        this.tvPayMethod = tvPayMethod;
        this.tvRealCoin = tvRealCoin;
        this.tvSurplusCoin = tvSurplusCoin;
    }

    public static TrainCoinBalanceBinding bind(View view) {
        // Lookups run in declaration order and id is updated before each, so the exception reports
        // the first id not found.
        int id = Id.tv_current_coin;
        TextView tvCurrentCoin = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCurrentCoin != null) {
            id = Id.tv_pay_method;
            TextView tvPayMethod = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPayMethod != null) {
                id = Id.tv_real_coin;
                TextView tvRealCoin = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvRealCoin != null) {
                    id = Id.tv_surplus_coin;
                    TextView tvSurplusCoin = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSurplusCoin != null) {
                        // The cast to LinearLayout runs only after all four children are found, so
                        // a view of another type fails here with a ClassCastException rather than
                        // with the missing-view message.
                        return new TrainCoinBalanceBinding((LinearLayout) view, tvCurrentCoin, tvPayMethod, tvRealCoin, tvSurplusCoin);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
