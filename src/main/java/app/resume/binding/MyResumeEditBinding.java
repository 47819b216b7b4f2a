/*
 * Binds the resume edit layout, whose only referenced view is its root FrameLayout. That root is
 * exposed both through getRoot and as container. inflate hands the inflated view to bind, which
 * does no child lookups.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.resource2.LayoutIds;

public final class MyResumeEditBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private MyResumeEditBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MyResumeEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyResumeEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_my_resume_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyResumeEditBinding bind(View rootView) {
    // With no child lookups there is no missing-id case, so the only check is for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child, so both fields reference the same view. A root
    // that is not a FrameLayout fails this cast.
    FrameLayout container = (FrameLayout) rootView;

    return new MyResumeEditBinding((FrameLayout) rootView, container);
  }
}
