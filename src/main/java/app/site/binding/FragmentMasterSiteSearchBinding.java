/*
 * Binds the master site search fragment layout, giving typed fields for its FrameLayout root and
 * 13 required child views: two buttons, a text field, two image buttons, two LinearLayouts, a
 * RecyclerView inside a SmartRefreshLayout slot, two TextViews, a plain View and an empty-state
 * layout. inflate builds the tree without attaching, attaches by hand when asked, and passes it to
 * bind. bind looks the children up one at a time in field order and stops at the first missing id,
 * which it names in a NullPointerException. A successful bind returns one instance whose final
 * fields keep the references found at that moment.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMasterSiteSearchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnSubmitNot;

  @NonNull
  public final EditText etSiteName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rvSiteList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Typed as plain View, so any view type under this id binds without a class check.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final LorneRelEmptyLayout yysEmptyLayout;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentMasterSiteSearchBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubmit, @NonNull Button btnSubmitNot, @NonNull EditText etSiteName,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibSearch,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llInput,
      @NonNull RecyclerView rvSiteList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull View viewBg,
      @NonNull LorneRelEmptyLayout yysEmptyLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitNot = btnSubmitNot;
    this.etSiteName = etSiteName;
    this.ibBack = ibBack;
    this.ibSearch = ibSearch;
    this.llBottomBtn = llBottomBtn;
    this.llInput = llInput;
    this.rvSiteList = rvSiteList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.viewBg = viewBg;
    this.yysEmptyLayout = yysEmptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; callers without a parent pass null and false.
   */
  @NonNull
  public static FragmentMasterSiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_master_site_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterSiteSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when the block is left early, id still holds
      // the one that failed. For example, if btnSubmit and ib_back both exist but et_site_name
      // does not, the error names et_site_name, and ib_back is never searched.
      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.btnSubmitNot;
      Button btnSubmitNot = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNot == null) {
        break missingId;
      }

      id = ViewIds.et_site_name;
      // findChildViewById is generic, so the assignment casts the result; a view of the wrong type
      // under this id throws ClassCastException here rather than the missing-view error.
      EditText etSiteName = ViewBindings.findChildViewById(rootView, id);
      if (etSiteName == null) {
        break missingId;
      }

      id = ViewIds.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = ViewIds.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = ViewIds.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = ViewIds.rv_site_list;
      RecyclerView rvSiteList = ViewBindings.findChildViewById(rootView, id);
      if (rvSiteList == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      // Like every lookup here, this search covers the whole tree below the root, so nesting depth
      // in the layout does not matter.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = ViewIds.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = ViewIds.yys_empty_layout;
      LorneRelEmptyLayout yysEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a FrameLayout, even if all
      // 13 children were found.
      return new FragmentMasterSiteSearchBinding((FrameLayout) rootView, btnSubmit, btnSubmitNot,
          etSiteName, ibBack, ibSearch, llBottomBtn, llInput, rvSiteList, smartRefreshLayout,
          tvText1, tvText2, viewBg, yysEmptyLayout);
    }
    // Resolved only on failure, so a successful bind makes no resource name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
