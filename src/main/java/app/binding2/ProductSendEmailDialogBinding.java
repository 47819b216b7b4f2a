/*
 * Binds dialog_fragment_product_send_email, a LinearLayout root holding a
 * YYSEditTextItemWithDeleteLayout, an ImageButton and a TextView. Either inflate overload ends in
 * bind, which resolves the three children in order and throws a NullPointerException naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.lornerel.platform.yysitemlayout.YYSEditTextItemWithDeleteLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductSendEmailDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final YYSEditTextItemWithDeleteLayout sendEmailText;

    public final ImageButton closeButton;

    public final TextView submitText;

    private ProductSendEmailDialogBinding(LinearLayout rootView,
            YYSEditTextItemWithDeleteLayout sendEmailText, ImageButton closeButton,
            TextView submitText) {
        this.rootView = rootView;
        this.sendEmailText = sendEmailText;
        this.closeButton = closeButton;
        this.submitText = submitText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductSendEmailDialogBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root comes back detached, and the inflater
        // has no parent from which to build layout params for it.
        return inflate(inflater, null, false);
    }

    public static ProductSendEmailDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is invoked on it.
        View root = inflater.inflate(LayoutIds.dialog_fragment_product_send_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductSendEmailDialogBinding bind(View rootView) {
        int id;
        // The field names do not echo the ids: et_site_file_send_email fills sendEmailText and
        // tv_site_file_send_email fills submitText, so trace a view to its field through these
        // pairings.
        missingId: {
            id = ViewIds.et_site_file_send_email;
            YYSEditTextItemWithDeleteLayout sendEmailText = (YYSEditTextItemWithDeleteLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendEmailText == null) {
                break missingId;
            }

            id = ViewIds.ib_site_close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.tv_site_file_send_email;
            TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            return new ProductSendEmailDialogBinding((LinearLayout) rootView, sendEmailText,
                    closeButton, submitText);
        }
        // id still holds whichever of the three lookups came back null, so getResourceName names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
