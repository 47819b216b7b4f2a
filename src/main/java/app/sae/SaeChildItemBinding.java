/*
 * Holds typed references to the views of one child item layout, built from
 * SaeLayouts.item_sae_child_v3760 or bound to a view that already exists. inflate builds the view
 * tree, attaches it if asked, and hands it to bind. bind looks up sixteen views by id under the
 * root in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. The first id that finds no view ends the lookups and raises a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package app.sae;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable2.SaeIds;
import app.drawable2.SaeLayouts;

/**
 * 严重不良事件子项
 */
public final class SaeChildItemBinding implements ViewBinding {
    /**
     * The root is private and is handed out only through getRoot, which returns it as a
     * LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton expandButton;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final LinearLayout emailContainer;

    @NonNull
    public final LinearLayout faxContainer;

    @NonNull
    public final LinearLayout phoneContainer;

    @NonNull
    public final LinearLayout remarkContainer;

    @NonNull
    public final LinearLayout saeContainer;

    @NonNull
    public final LinearLayout zipcodeContainer;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView branchNameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView faxText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView zipcodeText;

    /**
     * Declared as a plain View, so a view of any type that carries SaeIds.view_line satisfies the
     * lookup in bind.
     */
    @NonNull
    public final View line;

    /**
     * Private, so instances come only from bind, which has already rejected every null before
     * calling it.
     */
    private SaeChildItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton expandButton,
            @NonNull LinearLayout addressContainer,
            @NonNull LinearLayout emailContainer,
            @NonNull LinearLayout faxContainer,
            @NonNull LinearLayout phoneContainer,
            @NonNull LinearLayout remarkContainer,
            @NonNull LinearLayout saeContainer,
            @NonNull LinearLayout zipcodeContainer,
            @NonNull TextView addressText,
            @NonNull TextView branchNameText,
            @NonNull TextView emailText,
            @NonNull TextView faxText,
            @NonNull TextView phoneText,
            @NonNull TextView remarkText,
            @NonNull TextView zipcodeText,
            @NonNull View line) {
        // Plain assignments with no checks of their own; the constructor relies on bind for
        // non-null arguments.
        this.rootView = rootView;
        this.expandButton = expandButton;
        this.addressContainer = addressContainer;
        this.emailContainer = emailContainer;
        this.faxContainer = faxContainer;
        this.phoneContainer = phoneContainer;
        this.remarkContainer = remarkContainer;
        this.saeContainer = saeContainer;
        this.zipcodeContainer = zipcodeContainer;
        this.addressText = addressText;
        this.branchNameText = branchNameText;
        this.emailText = emailText;
        this.faxText = faxText;
        this.phoneText = phoneText;
        this.remarkText = remarkText;
        this.zipcodeText = zipcodeText;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaeChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating without attaching lets the inflater build the root's
        // layout params from the parent's type. Attaching is done by hand below, so the root is
        // added at most once.
        View root = inflater.inflate(SaeLayouts.item_sae_child_v3760, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException. The sixteen
     * lookups search the views below rootView, not rootView itself.
     */
    @NonNull
    public static SaeChildItemBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Each lookup first stores its id, so when a check breaks out, id still names the view
            // that was missing. For example, if no fax container is found, id holds
            // SaeIds.ll_fax_container and the text views are never looked up.
            id = SaeIds.ib_expand;
            ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = SaeIds.ll_address_container;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }

            id = SaeIds.ll_email_container;
            LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }

            id = SaeIds.ll_fax_container;
            LinearLayout faxContainer = ViewBindings.findChildViewById(rootView, id);
            if (faxContainer == null) {
                break missingId;
            }

            id = SaeIds.ll_phone_container;
            LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneContainer == null) {
                break missingId;
            }

            id = SaeIds.ll_remark_container;
            LinearLayout remarkContainer = ViewBindings.findChildViewById(rootView, id);
            if (remarkContainer == null) {
                break missingId;
            }

            id = SaeIds.ll_sae_container;
            LinearLayout saeContainer = ViewBindings.findChildViewById(rootView, id);
            if (saeContainer == null) {
                break missingId;
            }

            id = SaeIds.ll_zipcode_container;
            LinearLayout zipcodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeContainer == null) {
                break missingId;
            }

            id = SaeIds.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = SaeIds.tv_branch_name;
            TextView branchNameText = ViewBindings.findChildViewById(rootView, id);
            if (branchNameText == null) {
                break missingId;
            }

            id = SaeIds.tv_email;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = SaeIds.tv_fax;
            TextView faxText = ViewBindings.findChildViewById(rootView, id);
            if (faxText == null) {
                break missingId;
            }

            id = SaeIds.tv_phone;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = SaeIds.tv_remark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = SaeIds.tv_zipcode;
            TextView zipcodeText = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeText == null) {
                break missingId;
            }

            id = SaeIds.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view.
            return new SaeChildItemBinding((LinearLayout) rootView, expandButton, addressContainer,
                    emailContainer, faxContainer, phoneContainer, remarkContainer, saeContainer,
                    zipcodeContainer, addressText, branchNameText, emailText, faxText, phoneText,
                    remarkText, zipcodeText, line);
        }
        // getResourceName turns the numeric id into its package:type/entry name to make the
        // message readable. It throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
