/*
 * Wraps the activity_smart_message layout as typed view handles. Both inflate overloads build the
 * tree and hand it to bind, which looks up eleven required children by id in a fixed order. Only
 * if all of them are present does bind store them in the final fields of a new instance. The
 * constructor is private, so every instance passes the same checks. A missing child aborts with a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails the cast in
 * bind.
 */
package evdaro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutRes;
import app.ids.ViewIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class EvdaRoBinding implements ViewBinding {

    /**
     * Root of the inflated tree, reachable only through getRoot; bind casts it to LinearLayout
     * before storing it.
     */
    private final LinearLayout root;

    public final ImageButton backButton;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView leftText;

    public final TextView rightText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Typed only as View, so a view of any class carrying the view_divider id satisfies the
     * lookup.
     */
    public final View dividerView;

    public final LorneRelEmptyLayout emptyLayout;

    private EvdaRoBinding(LinearLayout root, ImageButton backButton, LinearLayout leftLayout,
            LinearLayout rightLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TextView leftText, TextView rightText, TextView timeText, TextView titleText,
            View dividerView, LorneRelEmptyLayout emptyLayout) {
        this.root = root;
        this.backButton = backButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EvdaRoBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout_ attributes are dropped and nothing is attached; the caller adds getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static EvdaRoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params;
        // attaching is done by the explicit addView below, which means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.activity_smart_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvdaRoBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId: {
            id = ViewIds.ib_back;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null instead of throwing when nothing matches; that null is what drives each
            // break.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.ll_left;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = ViewIds.ll_right;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.smart_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = ViewIds.tv_right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = ViewIds.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.view_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.yys_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new EvdaRoBinding((LinearLayout) rootView, backButton, leftLayout,
                    rightLayout, recyclerView, refreshLayout, leftText, rightText, timeText,
                    titleText, dividerView, emptyLayout);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null. For
        // example, if ll_left is absent the lookups stop there and its resource name goes into the
        // message. getResourceName itself throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
