/*
 * Binds the fragment_home_new layout, whose root is a FrameLayout, to 23 typed child fields. These
 * cover an app bar, a refresh layout, a ViewPager2, two RecyclerViews, an empty-state layout, two
 * custom home widgets, and several frame, linear and relative layouts, buttons and text views.
 * inflate creates the view tree and passes it to bind. bind looks up every child by id in a fixed
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. Every field is final and set once in the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zensavik.dia.home.home.widget.HomeImgContainer;
import com.zensavik.dia.home.home.widget.HomeMessageItemWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to FrameLayout, so binding any other root
   * type fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flTopHeader;

  /**
   * Like every field here it is non-null once the binding exists, because bind throws rather than
   * passing null.
   */
  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final ImageView ivWorkbench;

  /**
   * Bound from id ll_banner as a HomeImgContainer; the view declared under that id must be of this
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HomeImgContainer llBanner;

  /**
   * Bound from id ll_message as a HomeMessageItemWidget, under the same class requirement as
   * llBanner.
   */
  @NonNull
  public final HomeMessageItemWidget llMessage;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llRecommendBg;

  @NonNull
  public final LinearLayout llWorkbench;

  @NonNull
  public final LinearLayout lyLiveCalendar;

  @NonNull
  public final LinearLayout lyLiveContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMoreLive;

  @NonNull
  public final RecyclerView rvFastFunc;

  @NonNull
  public final RecyclerView rvNormalFunc;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvWorkbench;

  /**
   * Bound from id view_page_2; the field name and the id differ, so search the layout by the id
   * when changing this view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LorneRelEmptyLayout yysEmptyView;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null.
   */
  private FragmentHomeNewBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull FrameLayout flBg, @NonNull FrameLayout flTopHeader, @NonNull ImageButton ibScan,
      @NonNull ImageView ivWorkbench, @NonNull HomeImgContainer llBanner,
      @NonNull HomeMessageItemWidget llMessage, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llRecommendBg, @NonNull LinearLayout llWorkbench,
      @NonNull LinearLayout lyLiveCalendar, @NonNull LinearLayout lyLiveContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlMoreLive,
      @NonNull RecyclerView rvFastFunc, @NonNull RecyclerView rvNormalFunc,
      @NonNull TextView tvMoreLive, @NonNull TextView tvSearch, @NonNull TextView tvSite,
      @NonNull TextView tvTask, @NonNull TextView tvWorkbench, @NonNull ViewPager2 viewPager,
      @NonNull LorneRelEmptyLayout yysEmptyView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.flBg = flBg;
    this.flTopHeader = flTopHeader;
    this.ibScan = ibScan;
    this.ivWorkbench = ivWorkbench;
    this.llBanner = llBanner;
    this.llMessage = llMessage;
    this.llRecommend = llRecommend;
    this.llRecommendBg = llRecommendBg;
    this.llWorkbench = llWorkbench;
    this.lyLiveCalendar = lyLiveCalendar;
    this.lyLiveContainer = lyLiveContainer;
    this.refreshLayout = refreshLayout;
    this.rlMoreLive = rlMoreLive;
    this.rvFastFunc = rvFastFunc;
    this.rvNormalFunc = rvNormalFunc;
    this.tvMoreLive = tvMoreLive;
    this.tvSearch = tvSearch;
    this.tvSite = tvSite;
    this.tvTask = tvTask;
    this.tvWorkbench = tvWorkbench;
    this.viewPager = viewPager;
    this.yysEmptyView = yysEmptyView;
  }

  /**
   * Returns the root passed to bind, typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then attaches by
    // hand when asked; a true flag with a null parent throws in addView.
    View root = inflater.inflate(CalendarResourceLayouts.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it on the absent view, and lookups stop
    // at the first absence.
    missingId: {
      // Checks run in the order below, so if several ids are absent only the earliest is reported;
      // for example, if fl_bg and tv_task are both absent, fl_bg is named.
      id = ViewIds.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = ViewIds.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = ViewIds.ib_scan;
      ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = ViewIds.iv_workbench;
      ImageView ivWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkbench == null) {
        break missingId;
      }

      id = ViewIds.ll_banner;
      HomeImgContainer llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = ViewIds.ll_message;
      HomeMessageItemWidget llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = ViewIds.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = ViewIds.ll_recommend_bg;
      LinearLayout llRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendBg == null) {
        break missingId;
      }

      id = ViewIds.ll_workbench;
      LinearLayout llWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llWorkbench == null) {
        break missingId;
      }

      id = ViewIds.ly_live_calendar;
      LinearLayout lyLiveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveCalendar == null) {
        break missingId;
      }

      id = ViewIds.ly_live_container;
      LinearLayout lyLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveContainer == null) {
        break missingId;
      }

      // The message fragment binding also looks up the refresh_layout and yys_empty_view ids; each
      // lookup is scoped to its own rootView, so each binding finds its own copy.
      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_more_live;
      RelativeLayout rlMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreLive == null) {
        break missingId;
      }

      id = ViewIds.rv_fast_func;
      RecyclerView rvFastFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFunc == null) {
        break missingId;
      }

      id = ViewIds.rv_normal_func;
      RecyclerView rvNormalFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalFunc == null) {
        break missingId;
      }

      id = ViewIds.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = ViewIds.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = ViewIds.tv_workbench;
      TextView tvWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbench == null) {
        break missingId;
      }

      id = ViewIds.view_page_2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.yys_empty_view;
      LorneRelEmptyLayout yysEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; a new
      // view must be added to the fields, the constructor and this call together.
      return new FragmentHomeNewBinding((FrameLayout) rootView, appbarLayout, flBg, flTopHeader,
          ibScan, ivWorkbench, llBanner, llMessage, llRecommend, llRecommendBg, llWorkbench,
          lyLiveCalendar, lyLiveContainer, refreshLayout, rlMoreLive, rvFastFunc, rvNormalFunc,
          tvMoreLive, tvSearch, tvSite, tvTask, tvWorkbench, viewPager, yysEmptyView);
    }
    // Reached only through a break; getResourceName turns the recorded id into a package:type/name
    // string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
