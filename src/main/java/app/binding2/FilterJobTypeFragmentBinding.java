/*
 * Gives typed access to the views of the fragment_filter_job_type layout, whose root is cast to
 * LinearLayout. inflate builds the tree from the layout, adds it to the parent if asked, and then
 * hands it to bind. bind can also take a tree inflated elsewhere. It resolves six required
 * children by id and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.zensavik.dia.ui.widget.TTextButton;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterJobTypeFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout bgFrame;

    public final LinearLayout contentLayout;

    public final RecyclerView filterList;

    public final TTextButton resetButton;

    public final TTextButton submitButton;

    public final LorneRelEmptyLayout emptyLayout;

    private FilterJobTypeFragmentBinding(LinearLayout rootView, FrameLayout bgFrame,
            LinearLayout contentLayout, RecyclerView filterList, TTextButton resetButton,
            TTextButton submitButton, LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.bgFrame = bgFrame;
        this.contentLayout = contentLayout;
        this.filterList = filterList;
        this.resetButton = resetButton;
        this.submitButton = submitButton;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FilterJobTypeFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can derive the root's
        // layout params from the parent, while attachment is left to the explicit addView below.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_filter_job_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterJobTypeFragmentBinding bind(View rootView) {
        int id;
        // Every step stores the id before its lookup, so a null result that breaks out of this
        // labeled block leaves id set to the failing view's id. For example, if fl_bg is found but
        // ll_content is absent, id ends as ViewIds.ll_content and the remaining lookups are
        // skipped.
        missingId: {
            id = ViewIds.fl_bg;
            FrameLayout bgFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgFrame == null) {
                break missingId;
            }

            id = ViewIds.ll_content;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.rv_filter;
            RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = ViewIds.tv_reset;
            TTextButton resetButton = (TTextButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = ViewIds.tv_submit;
            TTextButton submitButton = (TTextButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.yys_empty;
            LorneRelEmptyLayout emptyLayout = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            return new FilterJobTypeFragmentBinding((LinearLayout) rootView, bgFrame, contentLayout,
                    filterList, resetButton, submitButton, emptyLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
