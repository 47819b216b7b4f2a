/*
 * Ties the activity_user_follows layout to a tab widget, a ViewPager2 and a title layout. Its
 * inflate, inflateAndAttach and bind follow UserCollectionBinding and UserHistoryListBinding step
 * for step, apart from the layout resource. All three look up the same ids, so each of the three
 * layouts must declare user_modules_tab_widget, view_pager2 and yys_title.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import userres.Layout;
import app.res8.ViewIds;
import com.zensavik.dia.user.association.follows.UserModulesTabWidget;
import com.lornerel.platform.yystitlelayout.LorneRelTitleNormalLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserFollowsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final UserModulesTabWidget tabWidget;

  public final ViewPager2 viewPager;

  public final LorneRelTitleNormalLayout titleLayout;

  /**
   * The constructor is private, so instances only come from bind, which passes it views already
   * checked to be non-null.
   */
  private UserFollowsBinding(LinearLayout rootView, UserModulesTabWidget tabWidget,
      ViewPager2 viewPager, LorneRelTitleNormalLayout titleLayout) {
    this.rootView = rootView;
    this.tabWidget = tabWidget;
    this.viewPager = viewPager;
    this.titleLayout = titleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserFollowsBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static UserFollowsBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When given, parent only supplies layout params for the root; the inflater does not attach,
    // so the returned view is always the inflated root and not parent.
    View root = inflater.inflate(Layout.activity_user_follows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserFollowsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.user_modules_tab_widget;
      UserModulesTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = ViewIds.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleNormalLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Example: if view_pager2 is missing, tabWidget is found, id is set to view_pager2, and the
      // break skips both the yys_title lookup and this return.
      return new UserFollowsBinding((LinearLayout) rootView, tabWidget, viewPager, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
