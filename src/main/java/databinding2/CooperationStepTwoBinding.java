/*
 * Binds the fragment_cooperation_step_two layout: a submit button and two intention item widgets
 * for effective time and effective time per week, under a LinearLayout root. inflate creates the
 * tree unattached, adds it to parent when asked, and delegates to bind. bind resolves the three
 * children by id and builds the binding only if all are found, otherwise throwing with the first
 * missing id.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.cooperation.intention.widget.CooperationIntentionItemWidget;
import cooperation.R;

public final class CooperationStepTwoBinding implements ViewBinding {
    public final CooperationIntentionItemWidget effectiveTimeWidget;
    public final CooperationIntentionItemWidget effectiveTimePerWeekWidget;
    public final Button submitButton;
    /**
     * Set once by the private constructor, which only bind calls after every lookup succeeded, so
     * neither this nor the public fields are null in a returned binding.
     */
    private final LinearLayout rootView;

    private CooperationStepTwoBinding(LinearLayout rootView, Button submitButton, CooperationIntentionItemWidget effectiveTimeWidget, CooperationIntentionItemWidget effectiveTimePerWeekWidget) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.effectiveTimeWidget = effectiveTimeWidget;
        this.effectiveTimePerWeekWidget = effectiveTimePerWeekWidget;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks btn_submit_cooperation, cooperation_effective_time, then
     * cooperation_effective_time_per_week. id holds the id of the failed lookup, so the message
     * names the first missing view.
     */
    public static CooperationStepTwoBinding bind(View rootView) {

        int id = R.id.btn_submit_cooperation;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {

            int effectiveTimeId = R.id.cooperation_effective_time;
            CooperationIntentionItemWidget effectiveTimeWidget = (CooperationIntentionItemWidget) ViewBindings.findChildViewById(rootView, effectiveTimeId);
            if (effectiveTimeWidget != null) {

                int effectiveTimePerWeekId = R.id.cooperation_effective_time_per_week;
                CooperationIntentionItemWidget effectiveTimePerWeekWidget = (CooperationIntentionItemWidget) ViewBindings.findChildViewById(rootView, effectiveTimePerWeekId);
                if (effectiveTimePerWeekWidget != null) {
                    return new CooperationStepTwoBinding((LinearLayout) rootView, submitButton, effectiveTimeWidget, effectiveTimePerWeekWidget);
                }
                // Only the third lookup failed here; the earlier two views were found, so the
                // message names cooperation_effective_time_per_week.
                id = effectiveTimePerWeekId;
            } else {
                id = effectiveTimeId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CooperationStepTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent; parent
        // is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_cooperation_step_two, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
