/*
 * Binds the layout TrialLayouts.trail_select_state_pop_layout, which holds six RadioButtons and a
 * RadioGroup under a LinearLayout root. Both inflate overloads end in bind. bind looks up the
 * buttons first and the group last, in a fixed order, and throws a NullPointerException with the
 * resource name of the first id that has no view. The binding only stores the references and sets
 * no check state or listeners.
 */
package app.trial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res10.TrialIds;
import app.res10.TrialLayouts;

public final class TrialSelectStatePopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Numbering starts at 0: stateButton0 comes from TrialIds.rb_trial_state, which has no numeric
     * suffix, while stateButton1 to stateButton5 come from rb_trial_state_1 to rb_trial_state_5.
     */
    @NonNull
    public final RadioButton stateButton0;

    @NonNull
    public final RadioButton stateButton1;

    @NonNull
    public final RadioButton stateButton2;

    @NonNull
    public final RadioButton stateButton3;

    @NonNull
    public final RadioButton stateButton4;

    @NonNull
    public final RadioButton stateButton5;

    /**
     * Looked up separately from the buttons; bind does not check that the buttons sit inside this
     * group.
     */
    @NonNull
    public final RadioGroup stateGroup;

    private TrialSelectStatePopBinding(
            @NonNull LinearLayout rootView,
            @NonNull RadioButton stateButton0,
            @NonNull RadioButton stateButton1,
            @NonNull RadioButton stateButton2,
            @NonNull RadioButton stateButton3,
            @NonNull RadioButton stateButton4,
            @NonNull RadioButton stateButton5,
            @NonNull RadioGroup stateGroup) {
        this.rootView = rootView;
        this.stateButton0 = stateButton0;
        this.stateButton1 = stateButton1;
        this.stateButton2 = stateButton2;
        this.stateButton3 = stateButton3;
        this.stateButton4 = stateButton4;
        this.stateButton5 = stateButton5;
        this.stateGroup = stateGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrialSelectStatePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrialSelectStatePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(TrialLayouts.trail_select_state_pop_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrialSelectStatePopBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // The buttons are searched before the group, so a layout missing both rb_trial_state_3
            // and the group reports only rb_trial_state_3.
            id = TrialIds.rb_trial_state;
            RadioButton stateButton0 = ViewBindings.findChildViewById(rootView, id);
            if (stateButton0 == null) {
                break missingId;
            }

            id = TrialIds.rb_trial_state_1;
            RadioButton stateButton1 = ViewBindings.findChildViewById(rootView, id);
            if (stateButton1 == null) {
                break missingId;
            }

            id = TrialIds.rb_trial_state_2;
            RadioButton stateButton2 = ViewBindings.findChildViewById(rootView, id);
            if (stateButton2 == null) {
                break missingId;
            }

            id = TrialIds.rb_trial_state_3;
            RadioButton stateButton3 = ViewBindings.findChildViewById(rootView, id);
            if (stateButton3 == null) {
                break missingId;
            }

            id = TrialIds.rb_trial_state_4;
            RadioButton stateButton4 = ViewBindings.findChildViewById(rootView, id);
            if (stateButton4 == null) {
                break missingId;
            }

            id = TrialIds.rb_trial_state_5;
            RadioButton stateButton5 = ViewBindings.findChildViewById(rootView, id);
            if (stateButton5 == null) {
                break missingId;
            }

            // Searched only after all six buttons were found.
            id = TrialIds.rg_select_trial_state;
            RadioGroup stateGroup = ViewBindings.findChildViewById(rootView, id);
            if (stateGroup == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new TrialSelectStatePopBinding((LinearLayout) rootView, stateButton0,
                    stateButton1, stateButton2, stateButton3, stateButton4, stateButton5,
                    stateGroup);
        }
        // id still holds the value from the step that failed, and getResourceName turns it into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
