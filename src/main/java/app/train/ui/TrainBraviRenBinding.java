/*
 * Holds typed references to the views of the activity_train_course_pay layout, built either from a
 * fresh inflation or from an existing root view. Both inflate overloads end in bind, which looks
 * up six ids in a fixed order. The ll_pay_method entry is not kept as a plain view: it is wrapped
 * by TrainCoinBalanceBinding.bind, so the nested layout's views are reached through
 * payMethodLayout. A missing id aborts the lookup and surfaces as a NullPointerException that
 * names it.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.train.course.detail.widget.CourseItemInPayWidget;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainBraviRenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the course_pay_widget id.
     */
    @NonNull
    public final CourseItemInPayWidget braviRenWidget;

    @NonNull
    public final FrameLayout flPayButton;

    /**
     * A nested binding over the ll_pay_method view; the views inside it are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final TrainCoinBalanceBinding payMethodLayout;

    @NonNull
    public final LorneRelTitleWithRightBtnLayout payTitleLayout;

    /**
     * tvPayButton comes from tv_btn and flPayButton from fl_btn, two separate lookups.
     */
    @NonNull
    public final TextView tvPayButton;

    @NonNull
    public final LorneRelWebViewLayout webViewLayout;

    private TrainBraviRenBinding(@NonNull ConstraintLayout rootView,
            @NonNull CourseItemInPayWidget braviRenWidget, @NonNull FrameLayout flPayButton,
            @NonNull TrainCoinBalanceBinding payMethodLayout,
            @NonNull LorneRelTitleWithRightBtnLayout payTitleLayout, @NonNull TextView tvPayButton,
            @NonNull LorneRelWebViewLayout webViewLayout) {
        this.rootView = rootView;
        this.braviRenWidget = braviRenWidget;
        this.flPayButton = flPayButton;
        this.payMethodLayout = payMethodLayout;
        this.payTitleLayout = payTitleLayout;
        this.tvPayButton = tvPayButton;
        this.webViewLayout = webViewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainBraviRenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainBraviRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true adds the root
        // afterwards and then needs a non-null parent.
        View root = inflater.inflate(Layout.activity_train_course_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainBraviRenBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step sets id before its lookup, so a break leaves id at the view that was missing.
        // For example, a missing pay_title leaves id at pay_title, and tv_btn and the web view
        // layout are never searched.
        missingId: {
            id = Id.course_pay_widget;
            CourseItemInPayWidget braviRenWidget = ViewBindings.findChildViewById(rootView, id);
            if (braviRenWidget == null) {
                break missingId;
            }

            id = Id.fl_btn;
            FrameLayout flPayButton = ViewBindings.findChildViewById(rootView, id);
            if (flPayButton == null) {
                break missingId;
            }

            id = Id.ll_pay_method;
            // Found as a plain View first, so the null check can break with this id before the
            // nested bind runs.
            View payMethodView = ViewBindings.findChildViewById(rootView, id);
            if (payMethodView == null) {
                break missingId;
            }
            // Whatever the nested bind throws is not caught here and reaches the caller directly,
            // outside the missingId report below.
            TrainCoinBalanceBinding payMethodLayout = TrainCoinBalanceBinding.bind(payMethodView);

            id = Id.pay_title;
            LorneRelTitleWithRightBtnLayout payTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (payTitleLayout == null) {
                break missingId;
            }

            id = Id.tv_btn;
            TextView tvPayButton = ViewBindings.findChildViewById(rootView, id);
            if (tvPayButton == null) {
                break missingId;
            }

            id = Id.yao_yan_she_web_view_layout;
            LorneRelWebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after every lookup succeeds; a root of
            // another type throws a ClassCastException here.
            return new TrainBraviRenBinding((ConstraintLayout) rootView, braviRenWidget, flPayButton,
                    payMethodLayout, payTitleLayout, tvPayButton, webViewLayout);
        }
        // Builds the message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
