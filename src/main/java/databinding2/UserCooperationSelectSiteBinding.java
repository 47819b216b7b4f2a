/*
 * Binds the activity_user_cooperation_intention_select_site screen under a LinearLayout root. The
 * screen gathers a site name input with clear and search buttons inside an input row, a site list
 * inside a SmartRefreshLayout, a site count text, an empty-state layout and a submit button. Both
 * inflate overloads end in bind, which resolves the nine children one after another and constructs
 * the binding only once all are present. The constructor is private and only bind reaches it, so
 * every public field of a returned binding is non-null and fixed for its lifetime.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import cooperation.R;

public final class UserCooperationSelectSiteBinding implements ViewBinding {
    public final ImageButton clearButton;
    public final LorneRelEmptyLayout emptyLayout;
    public final ImageButton searchButton;
    /**
     * A LinearLayout child distinct from rootView; both share a type, but inputLayout comes from
     * the ll_input lookup while rootView is the cast root.
     */
    public final LinearLayout inputLayout;
    public final RecyclerView siteList;
    public final SmartRefreshLayout refreshLayout;
    public final Button submitButton;
    public final TextView siteCountText;
    public final EditText siteNameInput;
    /**
     * Returned by getRoot; the other fields are views found by id within it.
     */
    private final LinearLayout rootView;

    /**
     * Argument order differs from field declaration order; bind passes them in lookup order, so a
     * new view must be added at the matching position in both.
     */
    private UserCooperationSelectSiteBinding(LinearLayout rootView, Button submitButton, EditText siteNameInput, ImageButton clearButton, ImageButton searchButton, LinearLayout inputLayout, RecyclerView siteList, SmartRefreshLayout refreshLayout, TextView siteCountText, LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.siteNameInput = siteNameInput;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.inputLayout = inputLayout;
        this.siteList = siteList;
        this.refreshLayout = refreshLayout;
        this.siteCountText = siteCountText;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Nine lookups run in a fixed order, from btnSubmit to yys_empty_layout. Each failed check
     * stores its id in id and skips the rest, so the message names the first missing view and
     * later ones are never checked. Adding a view means adding a lookup, a constructor argument
     * and its matching else branch.
     */
    public static UserCooperationSelectSiteBinding bind(View rootView) {

        int id = R.id.btnSubmit;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {

            int siteNameInputId = R.id.et_site_name;
            EditText siteNameInput = (EditText) ViewBindings.findChildViewById(rootView, siteNameInputId);
            if (siteNameInput != null) {

                int clearButtonId = R.id.ib_clear;
                ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, clearButtonId);
                if (clearButton != null) {

                    int searchButtonId = R.id.ib_search;
                    ImageButton searchButton = (ImageButton) ViewBindings.findChildViewById(rootView, searchButtonId);
                    if (searchButton != null) {

                        int inputLayoutId = R.id.ll_input;
                        LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, inputLayoutId);
                        // ll_input is checked before rv_site_list, so a layout missing both
                        // reports ll_input.
                        if (inputLayout != null) {

                            int siteListId = R.id.rv_site_list;
                            RecyclerView siteList = (RecyclerView) ViewBindings.findChildViewById(rootView, siteListId);
                            if (siteList != null) {

                                int refreshLayoutId = R.id.smart_refresh_layout;
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, refreshLayoutId);
                                if (refreshLayout != null) {

                                    int siteCountTextId = R.id.tv_site_count;
                                    TextView siteCountText = (TextView) ViewBindings.findChildViewById(rootView, siteCountTextId);
                                    if (siteCountText != null) {

                                        int emptyLayoutId = R.id.yys_empty_layout;
                                        LorneRelEmptyLayout emptyLayout = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, emptyLayoutId);
                                        if (emptyLayout != null) {
                                            // The root cast needs a LinearLayout; a different root
                                            // type throws ClassCastException even though all nine
                                            // lookups passed.
                                            return new UserCooperationSelectSiteBinding((LinearLayout) rootView, submitButton, siteNameInput, clearButton, searchButton, inputLayout, siteList, refreshLayout, siteCountText, emptyLayout);
                                        }
                                        id = emptyLayoutId;
                                    } else {
                                        id = siteCountTextId;
                                    }
                                } else {
                                    id = refreshLayoutId;
                                }
                            } else {
                                id = siteListId;
                            }
                        } else {
                            id = inputLayoutId;
                        }
                    } else {
                        id = searchButtonId;
                    }
                } else {
                    id = clearButtonId;
                }
            } else {
                // Example: btnSubmit is found and et_site_name is not, so id becomes
                // siteNameInputId and the seven lookups after it are skipped.
                id = siteNameInputId;
            }
        }
        // Reached from every failed check. id is never the id of a view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static UserCooperationSelectSiteBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root is returned unattached and the overload below never
        // reaches addView.
        return inflate(inflater, null, false);
    }

    public static UserCooperationSelectSiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root, which bind casts to
        // LinearLayout; parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_user_cooperation_intention_select_site, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
