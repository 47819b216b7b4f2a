/*
 * Binds the fragment_train_course_introduce layout, a FrameLayout root holding a single web view
 * layout. inflate builds the tree and calls bind, which finds that one child by id or throws a
 * NullPointerException naming yao_yan_she_web_view_layout.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseIntroduceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LorneRelWebViewLayout webViewLayout;

    private TrainCourseIntroduceBinding(@NonNull FrameLayout rootView,
            @NonNull LorneRelWebViewLayout webViewLayout) {
        this.rootView = rootView;
        this.webViewLayout = webViewLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true the root is added
        // explicitly, which needs a non-null parent.
        View root = inflater.inflate(Layout.fragment_train_course_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseIntroduceBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block; the null check below throws
        // directly.
        int id = Id.yao_yan_she_web_view_layout;
        LorneRelWebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (webViewLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The FrameLayout cast happens after the lookup, so a root of another type fails with a
        // ClassCastException.
        return new TrainCourseIntroduceBinding((FrameLayout) rootView, webViewLayout);
    }
}
