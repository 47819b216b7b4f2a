/*
 * Ties the activity_user_fans_list layout to a FrameLayout container and a
 * LorneRelTitleNormalLayout. inflate delegates to inflateAndAttach with no parent.
 * inflateAndAttach inflates without attaching, adds the root to parent on request and calls bind,
 * which resolves both children or throws, naming the missing id.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import userres.Layout;
import app.res8.ViewIds;
import com.lornerel.platform.yystitlelayout.LorneRelTitleNormalLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserFansListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  /**
   * Same view type and id constant as the titleLayout field in the collection, follows and history
   * bindings.
   */
  public final LorneRelTitleNormalLayout titleLayout;

  private UserFansListBinding(LinearLayout rootView, FrameLayout container,
      LorneRelTitleNormalLayout titleLayout) {
    this.rootView = rootView;
    this.container = container;
    this.titleLayout = titleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserFansListBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static UserFansListBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_user_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserFansListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // fl_container is checked before yys_title, so if both are absent the message names
      // fl_container.
      id = ViewIds.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleNormalLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new UserFansListBinding((LinearLayout) rootView, container, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
