/*
 * Binds the search page layout TrialLayouts.activity_tools_find_trial_search: a keyword EditText,
 * a FrameLayout container, a delete button and two TextViews below a LinearLayout root. Both
 * inflate overloads end in bind. bind resolves the five views in field order and throws a
 * NullPointerException naming the first absent id, so it never returns a partly filled binding.
 */
package app.trial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res10.TrialIds;
import app.res10.TrialLayouts;

/**
 * 搜索页面
 */
public final class FindTrialSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText keywordInput;

    /**
     * The binding only holds this reference and never adds children to the container itself.
     */
    @NonNull
    public final FrameLayout trialContainer;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView trialStateText;

    private FindTrialSearchBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText keywordInput,
            @NonNull FrameLayout trialContainer,
            @NonNull ImageButton deleteButton,
            @NonNull TextView cancelText,
            @NonNull TextView trialStateText) {
        this.rootView = rootView;
        this.keywordInput = keywordInput;
        this.trialContainer = trialContainer;
        this.deleteButton = deleteButton;
        this.cancelText = cancelText;
        this.trialStateText = trialStateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindTrialSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is never attached and has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindTrialSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params; attaching happens separately below.
        View root = inflater.inflate(TrialLayouts.activity_tools_find_trial_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindTrialSearchBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // If the keyword field is missing, the error names TrialIds.et_tool_key_word and the
            // other four views are not searched.
            id = TrialIds.et_tool_key_word;
            EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
            if (keywordInput == null) {
                break missingId;
            }

            id = TrialIds.fl_trial_container;
            FrameLayout trialContainer = ViewBindings.findChildViewById(rootView, id);
            if (trialContainer == null) {
                break missingId;
            }

            id = TrialIds.iv_tool_delete;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = TrialIds.tv_tool_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = TrialIds.tv_tool_trail_state;
            TextView trialStateText = ViewBindings.findChildViewById(rootView, id);
            if (trialStateText == null) {
                break missingId;
            }

            // The root must be a LinearLayout here, or this cast throws ClassCastException.
            return new FindTrialSearchBinding((LinearLayout) rootView, keywordInput, trialContainer,
                    deleteButton, cancelText, trialStateText);
        }
        // getResourceName gives the id's full package:type/entry name and throws
        // Resources.NotFoundException if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
