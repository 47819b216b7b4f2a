/*
 * Binds the three text views of the dialog_fragment_train_course_pay_fail layout, rooted in a
 * LinearLayout, to public fields. inflate builds the view tree, and bind fills the fields in the
 * order tv_course_pay_fail_tips, tv_get_coin, tv_know. bind throws a NullPointerException with the
 * resource name of the first of these that is absent.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainBraviRenFailDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the tv_course_pay_fail_tips id.
     */
    @NonNull
    public final TextView tvBraviRenFailTips;

    @NonNull
    public final TextView tvGetCoin;

    @NonNull
    public final TextView tvKnow;

    private TrainBraviRenFailDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBraviRenFailTips, @NonNull TextView tvGetCoin,
            @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.tvBraviRenFailTips = tvBraviRenFailTips;
        this.tvGetCoin = tvGetCoin;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainBraviRenFailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true then adds the root itself
        // and requires a non-null parent.
        View root = inflater.inflate(Layout.dialog_fragment_train_course_pay_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainBraviRenFailDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // If tv_get_coin is missing, the break leaves id at tv_get_coin, and tv_know is never
        // searched.
        missingId: {
            id = Id.tv_course_pay_fail_tips;
            TextView tvBraviRenFailTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBraviRenFailTips == null) {
                break missingId;
            }

            id = Id.tv_get_coin;
            TextView tvGetCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCoin == null) {
                break missingId;
            }

            id = Id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all lookups, so a root of the wrong type fails
            // with a ClassCastException, not a missing-view message.
            return new TrainBraviRenFailDialogBinding((LinearLayout) rootView, tvBraviRenFailTips, tvGetCoin,
                    tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
