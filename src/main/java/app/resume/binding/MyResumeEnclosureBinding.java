/*
 * Holds typed references to the resume enclosure layout: a back button, two text views and a web
 * view layout. inflate inflates the layout and passes it to bind. bind finds each child by id in
 * the order shown and throws a NullPointerException naming the first id not found. The root must
 * be a LinearLayout for the constructor call to succeed.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class MyResumeEnclosureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton backButton;

  public final TextView moreText;

  public final TextView titleText;

  public final LorneRelWebViewLayout webViewLayout;

  private MyResumeEnclosureBinding(LinearLayout rootView, ImageButton backButton, TextView moreText,
      TextView titleText, LorneRelWebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreText = moreText;
    this.titleText = titleText;
    this.webViewLayout = webViewLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyResumeEnclosureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyResumeEnclosureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, so a
    // null parent with true throws at addView.
    View root = inflater.inflate(LayoutIds.activity_my_resume_enclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyResumeEnclosureBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup. If tv_title is missing, the break leaves id equal
    // to ResourceIds.tv_title, and the message built below names it.
    missingId: {
      id = ResourceIds.ib_left_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.yys_web_view;
      LorneRelWebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new MyResumeEnclosureBinding((LinearLayout) rootView, backButton, moreText, titleText,
          webViewLayout);
    }
    // Runs only after a break, because a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
