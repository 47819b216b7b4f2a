/*
 * Inflates a layout straight into a caller-supplied parent and binds that parent, exposing an
 * avatar ImageView and three TextViews: content, time and user name. Unlike bindings that own a
 * root, getRoot returns whatever view was bound, which after inflate is the parent itself. bind
 * never casts the root, so any View works as long as the four children can be found beneath it.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

public final class CourseAppraiseContentInListBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created by this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appraiseUserAvatar;

  @NonNull
  public final TextView tvAppraiseContent;

  @NonNull
  public final TextView tvAppraiseTime;

  @NonNull
  public final TextView tvAppraiseUserName;

  private CourseAppraiseContentInListBinding(@NonNull View rootView,
      @NonNull ImageView appraiseUserAvatar, @NonNull TextView tvAppraiseContent,
      @NonNull TextView tvAppraiseTime, @NonNull TextView tvAppraiseUserName) {
    this.rootView = rootView;
    this.appraiseUserAvatar = appraiseUserAvatar;
    this.tvAppraiseContent = tvAppraiseContent;
    this.tvAppraiseTime = tvAppraiseTime;
    this.tvAppraiseUserName = tvAppraiseUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload; a parent is mandatory because the inflated children are merged
   * into it.
   */
  @NonNull
  public static CourseAppraiseContentInListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard despite @NonNull, since the annotation is not enforced at runtime. Without
    // it, a null parent would make the two-argument inflate return a detached view that this
    // method then ignores.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the children land directly in
    // parent. Calling this twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.widget_course_appraise_content_in_list, parent);
    // The parent, not the return value of inflate, is bound, so lookups search the parent's whole
    // subtree.
    return bind(parent);
  }

  @NonNull
  public static CourseAppraiseContentInListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Lookups run avatar, content, time, user name. A layout missing both the time and user-name
    // views is reported as missing tv_appraise_time.
    missingId: {
      id = R.id.iv_appraise_user_avatar;
      ImageView appraiseUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (appraiseUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_appraise_content;
      TextView tvAppraiseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseContent == null) {
        break missingId;
      }

      id = R.id.tv_appraise_time;
      TextView tvAppraiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseTime == null) {
        break missingId;
      }

      id = R.id.tv_appraise_user_name;
      TextView tvAppraiseUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseUserName == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new CourseAppraiseContentInListBinding(rootView, appraiseUserAvatar, tvAppraiseContent,
          tvAppraiseTime, tvAppraiseUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
