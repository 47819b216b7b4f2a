/*
 * Binds dialog_fragment_work_bench_info, a LinearLayout root with a LinearLayout under
 * hand_shank_view and a LorneRelWebViewLayout under yys_web_view. inflate inflates without
 * attaching, adds the root to the parent only when asked, and calls bind. bind throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkBenchInfoDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout handShankLayout;

    public final LorneRelWebViewLayout webView;

    private WorkBenchInfoDialogBinding(LinearLayout rootView, LinearLayout handShankLayout,
            LorneRelWebViewLayout webView) {
        this.rootView = rootView;
        this.handShankLayout = handShankLayout;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WorkBenchInfoDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_fragment_work_bench_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkBenchInfoDialogBinding bind(View rootView) {
        int id;
        // hand_shank_view is looked up first; if both children are missing, id still holds it when
        // the block is left, so the message names hand_shank_view.
        missingId: {
            id = ViewIds.hand_shank_view;
            LinearLayout handShankLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (handShankLayout == null) {
                break missingId;
            }

            id = ViewIds.yys_web_view;
            LorneRelWebViewLayout webView = (LorneRelWebViewLayout) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only reached with both children found; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new WorkBenchInfoDialogBinding((LinearLayout) rootView, handShankLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
