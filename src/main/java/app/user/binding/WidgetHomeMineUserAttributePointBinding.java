/*
 * Binds a widget layout inflated straight into a caller-supplied ViewGroup, exposing four
 * LinearLayout containers and four TextView counters for article, fans, follow and praise. Unlike
 * the list bindings, inflate has no attach flag. It adds the layout's views into parent, parent
 * becomes the binding's root, and bind then searches parent for the eight ids. The root is held as
 * a plain View, so bind accepts any view and performs no cast.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res8.Layout;
import app.res8.ViewIds;

public final class WidgetHomeMineUserAttributePointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView praiseCount;

  /**
   * The parameters put the four LinearLayouts before the four TextViews, unlike the field order.
   * Each group shares one type, so a mismatch with the call in bind compiles and silently binds
   * the wrong views.
   */
  private WidgetHomeMineUserAttributePointBinding(@NonNull View rootView,
      @NonNull LinearLayout articleLayout, @NonNull LinearLayout fansLayout,
      @NonNull LinearLayout followLayout, @NonNull LinearLayout praiseLayout,
      @NonNull TextView articleCount, @NonNull TextView fansCount, @NonNull TextView followCount,
      @NonNull TextView praiseCount) {
    this.rootView = rootView;
    this.articleLayout = articleLayout;
    this.fansLayout = fansLayout;
    this.followLayout = followLayout;
    this.praiseLayout = praiseLayout;
    this.articleCount = articleCount;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.praiseCount = praiseCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeMineUserAttributePointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflation, with the parameter name as message, because parent is both the
    // inflation target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is
    // unused and all lookups go through parent.
    inflater.inflate(Layout.widget_home_mine_user_attribute_point_v3910, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeMineUserAttributePointBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Containers are resolved before counters. With ll_user_fans present but tv_user_fans_count
      // missing, the first five lookups succeed and the exception names tv_user_fans_count.
      id = ViewIds.ll_user_article;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_fans;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_follow;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_user_praise;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_user_article_count;
      TextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = ViewIds.tv_user_praise_count;
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      return new WidgetHomeMineUserAttributePointBinding(rootView, articleLayout, fansLayout,
          followLayout, praiseLayout, articleCount, fansCount, followCount, praiseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
