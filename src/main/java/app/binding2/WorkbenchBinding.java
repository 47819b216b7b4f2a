/*
 * Exposes the acticity_workbench layout, whose FrameLayout root holds twenty-one required
 * children: two ConstraintLayouts, a FrameLayout, two ImageButtons, two ImageViews, three
 * LinearLayouts, a NestedScrollView, a RecyclerView, a SmartRefreshLayout, six TextViews, a plain
 * View and a ToolTopHeaderWidget. Both inflate overloads end in bind, which resolves the children
 * one by one in a fixed order and stops at the first missing id with a NullPointerException naming
 * it. Several fields carry names unlike their ids, so the id-to-field pairing in bind is the
 * reference when tracing a view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.zensavik.dia.tools.widgets.ToolTopHeaderWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkbenchBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the layout root to that class; getRoot hands it out
     * unchanged.
     */
    private final FrameLayout rootView;

    /**
     * cl_my_balance and cl_my_ralnonia fill balanceLayout and ralnoniaLayout, and their labels
     * come from tv_money and tv_ralnonia.
     */
    public final ConstraintLayout balanceLayout;

    public final ConstraintLayout ralnoniaLayout;

    public final FrameLayout headerLayout;

    /**
     * Bound from ib_feedback, not from an id matching the field name.
     */
    public final ImageButton messageButton;

    public final ImageButton returnButton;

    public final ImageView coverView1;

    public final ImageView coverView2;

    /**
     * The three fields named as buttons are LinearLayouts, found under ll_agreement,
     * ll_data_report and ll_task; this class sets no listeners on them.
     */
    public final LinearLayout agreementButton;

    public final LinearLayout dataReportButton;

    public final LinearLayout taskButton;

    public final NestedScrollView scrollView;

    public final RecyclerView dataReportList;

    public final SmartRefreshLayout refreshLayout;

    public final TextView dataReportLabel;

    public final TextView headerLabel;

    /**
     * hintLabel and tipsLabel come from tv_label_1 and tv_label_2 respectively.
     */
    public final TextView hintLabel;

    public final TextView tipsLabel;

    public final TextView balanceLabel;

    public final TextView ralnoniaLabel;

    /**
     * Held as a plain View: bind looks up view_header without any cast, so any view type under
     * that id passes the check.
     */
    public final View headerView;

    public final ToolTopHeaderWidget topView;

    private WorkbenchBinding(FrameLayout rootView, ConstraintLayout balanceLayout,
            ConstraintLayout ralnoniaLayout, FrameLayout headerLayout, ImageButton messageButton,
            ImageButton returnButton, ImageView coverView1, ImageView coverView2,
            LinearLayout agreementButton, LinearLayout dataReportButton, LinearLayout taskButton,
            NestedScrollView scrollView, RecyclerView dataReportList,
            SmartRefreshLayout refreshLayout, TextView dataReportLabel, TextView headerLabel,
            TextView hintLabel, TextView tipsLabel, TextView balanceLabel, TextView ralnoniaLabel,
            View headerView, ToolTopHeaderWidget topView) {
        this.rootView = rootView;
        this.balanceLayout = balanceLayout;
        this.ralnoniaLayout = ralnoniaLayout;
        this.headerLayout = headerLayout;
        this.messageButton = messageButton;
        this.returnButton = returnButton;
        this.coverView1 = coverView1;
        this.coverView2 = coverView2;
        this.agreementButton = agreementButton;
        this.dataReportButton = dataReportButton;
        this.taskButton = taskButton;
        this.scrollView = scrollView;
        this.dataReportList = dataReportList;
        this.refreshLayout = refreshLayout;
        this.dataReportLabel = dataReportLabel;
        this.headerLabel = headerLabel;
        this.hintLabel = hintLabel;
        this.tipsLabel = tipsLabel;
        this.balanceLabel = balanceLabel;
        this.ralnoniaLabel = ralnoniaLabel;
        this.headerView = headerView;
        this.topView = topView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent and no attachment returns a detached root. With no parent, the
     * inflater does not turn the layout root's layout attributes into layout params here.
     */
    public static WorkbenchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WorkbenchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it; the parent
        // passed to inflate only shapes the root's layout params.
        View root = inflater.inflate(LayoutIds.acticity_workbench, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkbenchBinding bind(View rootView) {
        int id;
        // The order of lookups decides which id is reported. If both ll_task and tv_money are
        // missing, the ll_task check breaks first, id keeps ViewIds.ll_task, and the later
        // lookups, tv_money included, never run.
        missingId: {
            id = ViewIds.cl_my_balance;
            ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = ViewIds.cl_my_ralnonia;
            ConstraintLayout ralnoniaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ralnoniaLayout == null) {
                break missingId;
            }

            id = ViewIds.fl_header;
            FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.ib_feedback;
            ImageButton messageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = ViewIds.ib_return;
            ImageButton returnButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            id = ViewIds.iv_cover_1;
            ImageView coverView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverView1 == null) {
                break missingId;
            }

            id = ViewIds.iv_cover_2;
            ImageView coverView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverView2 == null) {
                break missingId;
            }

            id = ViewIds.ll_agreement;
            LinearLayout agreementButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreementButton == null) {
                break missingId;
            }

            id = ViewIds.ll_data_report;
            LinearLayout dataReportButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dataReportButton == null) {
                break missingId;
            }

            id = ViewIds.ll_task;
            LinearLayout taskButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (taskButton == null) {
                break missingId;
            }

            // The scroll view, list and refresh layout are found by searching the whole tree under
            // the root. Their nesting in the layout does not matter to bind, only that each id
            // appears somewhere beneath the root.
            id = ViewIds.nested_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.rv_data_report;
            RecyclerView dataReportList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dataReportList == null) {
                break missingId;
            }

            id = ViewIds.smart_refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_data_report;
            TextView dataReportLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dataReportLabel == null) {
                break missingId;
            }

            id = ViewIds.tv_header;
            TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = ViewIds.tv_label_1;
            TextView hintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            id = ViewIds.tv_label_2;
            TextView tipsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsLabel == null) {
                break missingId;
            }

            id = ViewIds.tv_money;
            TextView balanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = ViewIds.tv_ralnonia;
            TextView ralnoniaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ralnoniaLabel == null) {
                break missingId;
            }

            id = ViewIds.view_header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // Although the id reads as a placeholder, the view found must be a
            // ToolTopHeaderWidget, or the cast throws ClassCastException.
            id = ViewIds.view_header_placeholder;
            ToolTopHeaderWidget topView = (ToolTopHeaderWidget) ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups return non-null. The constructor arguments
            // run in the same order as the lookups and the fields, so adding a view means changing
            // all three in step. The root cast throws ClassCastException if the layout root is not
            // a FrameLayout.
            return new WorkbenchBinding((FrameLayout) rootView, balanceLayout, ralnoniaLayout,
                    headerLayout, messageButton, returnButton, coverView1, coverView2,
                    agreementButton, dataReportButton, taskButton, scrollView, dataReportList,
                    refreshLayout, dataReportLabel, headerLabel, hintLabel, tipsLabel, balanceLabel,
                    ralnoniaLabel, headerView, topView);
        }
        // id holds the one lookup that returned null, and getResourceName turns it into the
        // package:type/entry name the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
