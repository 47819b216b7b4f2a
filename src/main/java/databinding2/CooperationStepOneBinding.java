/*
 * Holds typed references to the views of the fragment_cooperation_step_one layout: a submit
 * button, two intention item widgets, a site widget and a nested scroll view, plus the
 * LinearLayout root. inflate builds the view tree from that layout without attaching it,
 * optionally adds it to parent, then hands the root to bind. bind looks up each child by id and
 * constructs the binding only when all five are found. The constructor is private and called only
 * from bind after its null checks, so every field of a returned binding is non-null.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.cooperation.intention.widget.CooperationIntentionItemWidget;
import com.zensavik.dia.cooperation.intention.widget.CooperationIntentionSiteWidget;
import cooperation.R;

public final class CooperationStepOneBinding implements ViewBinding {
    public final Button submitButton;
    public final CooperationIntentionItemWidget intentionOne;
    public final CooperationIntentionItemWidget intentionTwo;
    public final NestedScrollView scrollView;
    public final CooperationIntentionSiteWidget siteWidget;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    private CooperationStepOneBinding(LinearLayout rootView, Button submitButton, CooperationIntentionItemWidget intentionOne, CooperationIntentionItemWidget intentionTwo, CooperationIntentionSiteWidget siteWidget, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.intentionOne = intentionOne;
        this.intentionTwo = intentionTwo;
        this.siteWidget = siteWidget;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Order is btn_submit_cooperation, cooperation_intention_1, cooperation_intention_2,
     * intention_site, then nsv_select_position. The thrown message names only the first one
     * missing, because id keeps the id of the failed lookup.
     */
    public static CooperationStepOneBinding bind(View rootView) {

        int id = R.id.btn_submit_cooperation;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {

            int intentionOneId = R.id.cooperation_intention_1;
            CooperationIntentionItemWidget intentionOne = (CooperationIntentionItemWidget) ViewBindings.findChildViewById(rootView, intentionOneId);
            if (intentionOne != null) {

                int intentionTwoId = R.id.cooperation_intention_2;
                CooperationIntentionItemWidget intentionTwo = (CooperationIntentionItemWidget) ViewBindings.findChildViewById(rootView, intentionTwoId);
                if (intentionTwo != null) {

                    int siteWidgetId = R.id.intention_site;
                    CooperationIntentionSiteWidget siteWidget = (CooperationIntentionSiteWidget) ViewBindings.findChildViewById(rootView, siteWidgetId);
                    if (siteWidget != null) {

                        int scrollViewId = R.id.nsv_select_position;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, scrollViewId);
                        if (scrollView != null) {
                            // The cast needs the layout's root to be a LinearLayout; any other
                            // root type throws ClassCastException here, even after all five
                            // lookups succeeded.
                            return new CooperationStepOneBinding((LinearLayout) rootView, submitButton, intentionOne, intentionTwo, siteWidget, scrollView);
                        }
                        // Example: the first four lookups succeed and nsv_select_position returns
                        // null, so id becomes scrollViewId and the message ends with that view's
                        // resource name in package:id/entry form.
                        id = scrollViewId;
                    } else {
                        id = siteWidgetId;
                    }
                } else {
                    id = intentionTwoId;
                }
            } else {
                id = intentionOneId;
            }
        }
        // Only reached when a lookup returned null; getResourceName turns id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CooperationStepOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it, and makes it return the layout's own root rather
        // than parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_cooperation_step_one, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
