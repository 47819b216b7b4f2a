/*
 * Binds the fast-function item layout, which holds a logo ImageView, a name TextView and a
 * RedDotWidget, and exposes those three children as non-null final fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by id, in field order, and either
 * returns a binding or throws an exception naming the first id it could not find.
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

public final class HomeFastFuncItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFuncLogo;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final RedDotWidget viewDot;

  private HomeFastFuncItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFuncLogo,
      @NonNull TextView tvFuncName, @NonNull RedDotWidget viewDot) {
    this.rootView = rootView;
    this.ivFuncLogo = ivFuncLogo;
    this.tvFuncName = tvFuncName;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFastFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. A non-null parent then still supplies
    // layout params, and the call returns the item's own root rather than the parent, which is
    // what bind expects.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.item_home_fast_func, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFastFuncItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit. Each failed lookup breaks out while id still
    // holds the id just searched. For example, if iv_func_logo is found but tv_func_name is not,
    // the exception names tv_func_name and view_dot is never looked up.
    missingId: {
      id = ViewIds.iv_func_logo;
      ImageView ivFuncLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFuncLogo == null) {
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

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new HomeFastFuncItemBinding((ConstraintLayout) rootView, ivFuncLogo, tvFuncName,
          viewDot);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
