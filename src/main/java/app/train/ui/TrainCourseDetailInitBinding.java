/*
 * Binds the fragment_train_course_detail_init layout, whose LinearLayout root is also exposed as
 * contentLayout, next to a loading widget and an empty-state layout. inflate creates the tree and
 * passes its root to bind. bind takes the root as contentLayout, then resolves two child ids in
 * order, throwing a NullPointerException named after the first that is missing.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.ui.widget.XyLoadingWidget;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseDetailInitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind stores the root itself here, so contentLayout and getRoot return
     * the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final XyLoadingWidget loadingWidget;

    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    private TrainCourseDetailInitBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull XyLoadingWidget loadingWidget,
            @NonNull LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loadingWidget = loadingWidget;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainCourseDetailInitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params only; attachToParent true then needs a non-null
        // parent for addView.
        View root = inflater.inflate(Layout.fragment_train_course_detail_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseDetailInitBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException even when a child id is also missing.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // id is set before each search, so a break reports the id being searched at that
            // moment.
            id = Id.xy_loading_widget;
            XyLoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadingWidget == null) {
                break missingId;
            }

            id = Id.yao_yan_she_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as contentLayout.
            return new TrainCourseDetailInitBinding((LinearLayout) rootView, contentLayout, loadingWidget,
                    emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
