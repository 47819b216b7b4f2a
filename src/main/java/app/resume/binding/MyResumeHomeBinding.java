/*
 * Binds the resume home layout, exposing the enclosure and online resume containers and their text
 * views. inflate inflates the layout unattached, optionally adds it to parent, and calls bind.
 * bind looks each child up by id and either returns a full binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class MyResumeHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout enclosureResumeLayout;

  public final FrameLayout onlineResumeLayout;

  public final TextView enclosureResumeText;

  public final TextView onlineResumeText;

  private MyResumeHomeBinding(LinearLayout rootView, LinearLayout enclosureResumeLayout,
      FrameLayout onlineResumeLayout, TextView enclosureResumeText, TextView onlineResumeText) {
    this.rootView = rootView;
    this.enclosureResumeLayout = enclosureResumeLayout;
    this.onlineResumeLayout = onlineResumeLayout;
    this.enclosureResumeText = enclosureResumeText;
    this.onlineResumeText = onlineResumeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyResumeHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyResumeHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_my_resume_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyResumeHomeBinding bind(View rootView) {
    // id tracks the id being looked up so the exception after the block can name it. For example,
    // a missing tv_online_resume leaves id at that value.
    int id;
    missingId: {
      // findChildViewById returns the view cast to the variable's type. A layout view of another
      // class therefore fails here with ClassCastException rather than breaking out.
      id = ResourceIds.fl_enclosure_resume;
      LinearLayout enclosureResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enclosureResumeLayout == null) {
        break missingId;
      }

      id = ResourceIds.fl_online_resume;
      FrameLayout onlineResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_enclosure_resume;
      TextView enclosureResumeText = ViewBindings.findChildViewById(rootView, id);
      if (enclosureResumeText == null) {
        break missingId;
      }

      id = ResourceIds.tv_online_resume;
      TextView onlineResumeText = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeText == null) {
        break missingId;
      }

      // All four lookups succeeded. rootView itself is cast to LinearLayout to serve as the
      // binding's root.
      return new MyResumeHomeBinding((LinearLayout) rootView, enclosureResumeLayout,
          onlineResumeLayout, enclosureResumeText, onlineResumeText);
    }
    // getResourceName converts the int id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
