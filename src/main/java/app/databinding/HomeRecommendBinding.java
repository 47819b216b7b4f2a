/*
 * Binds the recommend-screen layout, whose LinearLayout root holds three LinearLayout sections, a
 * SmartRefreshLayout, three RecyclerViews and a LorneRelEmptyLayout. inflate builds the tree and
 * delegates to bind. bind resolves all eight children by id against the same root, in field order,
 * and wraps them in a binding whose fields are non-null and final. If any child is absent, bind
 * throws a NullPointerException whose message carries the resource name of the first missing id.
 * No binding is returned in that case.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llLive;

  /**
   * refreshLayout is the SmartRefreshLayout instance from the scwang refresh library found under
   * the root. It is kept alongside the lists rather than containing them in this class, whatever
   * the XML nesting is.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final RecyclerView rvLiveList;

  /**
   * The empty-view type comes from the lornerel platform library. It is required here just like
   * the lists.
   */
  @NonNull
  public final LorneRelEmptyLayout yysEmptyView;

  private HomeRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llLive,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvArticleList,
      @NonNull RecyclerView rvCourseList, @NonNull RecyclerView rvLiveList,
      @NonNull LorneRelEmptyLayout yysEmptyView) {
    this.rootView = rootView;
    this.llArticle = llArticle;
    this.llCourse = llCourse;
    this.llLive = llLive;
    this.refreshLayout = refreshLayout;
    this.rvArticleList = rvArticleList;
    this.rvCourseList = rvCourseList;
    this.rvLiveList = rvLiveList;
    this.yysEmptyView = yysEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given for
    // layout params.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.fragment_home_recommend_v5000, parent, false);
    // Attaching requires a non-null parent. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup searches below the same rootView, so a RecyclerView nested inside one of the
    // LinearLayout sections is still found by id. Lookup order decides which id is reported when
    // several are missing. For example, with both ll_live and rv_live_list absent, only ll_live is
    // named.
    missingId: {
      id = ViewIds.ll_article;
      LinearLayout llArticle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = ViewIds.ll_course;
      LinearLayout llCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = ViewIds.ll_live;
      LinearLayout llLive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      // The cast throws ClassCastException if the view under refresh_layout is not a
      // SmartRefreshLayout, for example a plain FrameLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_article_list;
      RecyclerView rvArticleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = ViewIds.rv_course_list;
      RecyclerView rvCourseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = ViewIds.rv_live_list;
      RecyclerView rvLiveList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      // HomeTaskBinding uses the same ViewIds.yys_empty_view constant. Lookup is scoped to this
      // rootView, so only the empty view inside this layout is matched.
      id = ViewIds.yys_empty_view;
      LorneRelEmptyLayout yysEmptyView = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the getRoot return type.
      return new HomeRecommendBinding((LinearLayout) rootView, llArticle, llCourse, llLive,
          refreshLayout, rvArticleList, rvCourseList, rvLiveList, yysEmptyView);
    }
    // getResourceName converts the failing id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
