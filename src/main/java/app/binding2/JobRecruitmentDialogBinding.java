/*
 * Wraps the dialog_fragment_job_recruitment layout: a LinearLayout root with two EditText inputs,
 * an ImageButton, an ImageView and a TTextButton. inflate creates the tree, attaches it only on
 * request and passes it to bind. bind resolves the five children in declaration order and fails
 * fast with a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.zensavik.dia.ui.widget.TTextButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JobRecruitmentDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText companyNameText;

    public final EditText moneyText;

    public final ImageButton closeButton;

    public final ImageView bgView;

    public final TTextButton submitButton;

    private JobRecruitmentDialogBinding(LinearLayout rootView, EditText companyNameText,
            EditText moneyText, ImageButton closeButton, ImageView bgView,
            TTextButton submitButton) {
        this.rootView = rootView;
        this.companyNameText = companyNameText;
        this.moneyText = moneyText;
        this.closeButton = closeButton;
        this.bgView = bgView;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JobRecruitmentDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and calling addView afterwards keeps one code path for both
        // values of attachToParent, while still letting the parent supply layout params.
        View root = inflater.inflate(LayoutIds.dialog_fragment_job_recruitment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JobRecruitmentDialogBinding bind(View rootView) {
        int id;
        // Lookup order is et_company_name, et_money, ib_close, iv_bg, tv_submit. For example, if
        // only iv_bg is missing, the first three succeed, id becomes ViewIds.iv_bg, and tv_submit
        // is never looked up.
        missingId: {
            id = ViewIds.et_company_name;
            EditText companyNameText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (companyNameText == null) {
                break missingId;
            }

            id = ViewIds.et_money;
            EditText moneyText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }

            id = ViewIds.ib_close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.iv_bg;
            ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            // tv_submit is the same id the filter fragment bindings use; the search covers only
            // this root's descendants, so a view with that id in another layout is not picked up.
            id = ViewIds.tv_submit;
            TTextButton submitButton = (TTextButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new JobRecruitmentDialogBinding((LinearLayout) rootView, companyNameText,
                    moneyText, closeButton, bgView, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
