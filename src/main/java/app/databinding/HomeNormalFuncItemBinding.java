/*
 * Binds the normal-function item layout and exposes five children as non-null final fields: a
 * logo, two tag ImageViews, a name TextView and a RedDotWidget. inflate creates the tree,
 * optionally adds it to a parent, and hands the root to bind. bind requires every child to be
 * present with the cast type. A binding therefore never holds a null view, and a layout missing
 * any of the five ids fails with the first missing one named.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

import com.zensavik.dia.home.home.widget.RedDotWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeNormalFuncItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFuncLogo;

  @NonNull
  public final ImageView ivFuncNewTag;

  @NonNull
  public final ImageView ivToolTag;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final RedDotWidget viewDot;

  /**
   * The constructor is private, so bind is the only path to an instance, and it passes only views
   * that were found.
   */
  private HomeNormalFuncItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFuncLogo, @NonNull ImageView ivFuncNewTag, @NonNull ImageView ivToolTag,
      @NonNull TextView tvFuncName, @NonNull RedDotWidget viewDot) {
    this.rootView = rootView;
    this.ivFuncLogo = ivFuncLogo;
    this.ivFuncNewTag = ivFuncNewTag;
    this.ivToolTag = ivToolTag;
    this.tvFuncName = tvFuncName;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNormalFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item root. Attaching, if asked
    // for, happens on the next line instead.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.item_home_normal_func, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNormalFuncItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: logo, new tag, tool tag, name, dot. Breaking out leaves id set
    // to the one that failed, so only that first failure is reported.
    missingId: {
      id = ViewIds.iv_func_logo;
      ImageView ivFuncLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFuncLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_func_new_tag;
      // Each cast assumes the view with this id has the declared type. A view of another type
      // throws ClassCastException here instead of the missing-view exception.
      ImageView ivFuncNewTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFuncNewTag == null) {
        break missingId;
      }

      id = ViewIds.iv_tool_tag;
      ImageView ivToolTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToolTag == null) {
        break missingId;
      }

      id = ViewIds.tv_func_name;
      TextView tvFuncName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = ViewIds.view_dot;
      RedDotWidget viewDot = (RedDotWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new HomeNormalFuncItemBinding((ConstraintLayout) rootView, ivFuncLogo, ivFuncNewTag,
          ivToolTag, tvFuncName, viewDot);
    }
    // At this point id holds the id of the lookup that broke the block. It is resolved to a
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
