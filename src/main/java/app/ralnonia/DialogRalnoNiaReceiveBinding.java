/*
 * Binds a FrameLayout-rooted layout that holds one XyLoadingWidget: inflate builds the view tree
 * and passes it to bind, which finds the widget beneath the root. bind either returns a binding
 * holding it or throws, naming the id it could not find. The constructor is private and is called
 * only from bind after the null check, so loadingWidget is never null in a live binding.
 */
package app.ralnonia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.ui.widget.XyLoadingWidget;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class DialogRalnoNiaReceiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XyLoadingWidget loadingWidget;

  private DialogRalnoNiaReceiveBinding(@NonNull FrameLayout rootView,
      @NonNull XyLoadingWidget loadingWidget) {
    this.rootView = rootView;
    this.loadingWidget = loadingWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRalnoNiaReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachToRoot
    // is false. Attaching happens only in the next step, when requested, and a null parent with
    // attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.dialog_fragment_yan_zhi_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRalnoNiaReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing; id then names it.
    int id;
    missingId: {
      id = ViewIds.xy_loading_widget;
      XyLoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      return new DialogRalnoNiaReceiveBinding((FrameLayout) rootView, loadingWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
