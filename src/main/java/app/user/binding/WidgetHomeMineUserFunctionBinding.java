/*
 * Binds a widget of four LinearLayout entries, for collection, comment, course and footprint,
 * inflated into a parent that then serves as the binding's root. inflate checks parent, adds the
 * layout's views to it and calls bind on parent. bind resolves the four ids in order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res8.Layout;
import app.res8.ViewIds;

public final class WidgetHomeMineUserFunctionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final LinearLayout footprintLayout;

  /**
   * All four parameters are LinearLayouts, so only their order links each one to its field; the
   * call in bind must list them in this same order.
   */
  private WidgetHomeMineUserFunctionBinding(@NonNull View rootView,
      @NonNull LinearLayout collectionLayout, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout courseLayout, @NonNull LinearLayout footprintLayout) {
    this.rootView = rootView;
    this.collectionLayout = collectionLayout;
    this.commentLayout = commentLayout;
    this.courseLayout = courseLayout;
    this.footprintLayout = footprintLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMineUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and its result is ignored; the views are then
    // found by searching parent.
    inflater.inflate(Layout.widget_home_mine_user_function_v3910, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeMineUserFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.ll_user_collection;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_course;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_footprint;
      LinearLayout footprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (footprintLayout == null) {
        break missingId;
      }

      return new WidgetHomeMineUserFunctionBinding(rootView, collectionLayout, commentLayout,
          courseLayout, footprintLayout);
    }
    // id holds whichever lookup broke out of the block, for example ll_user_course when collection
    // and comment were found but course was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
