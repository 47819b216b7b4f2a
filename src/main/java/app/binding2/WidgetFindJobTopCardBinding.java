/*
 * Binds a card layout that is inflated directly into a caller-supplied parent, with the parent
 * acting as root. bind resolves four required children in a fixed order: an arrow ImageView, a
 * MoneyWidget and two TextViews. It throws a NullPointerException naming the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavik.dia.tools.widgets.MoneyWidget;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetFindJobTopCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MoneyWidget moneyWidget;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvToolLabel2;

  /**
   * Private, and bind is the only caller; it passes the root uncast.
   */
  private WidgetFindJobTopCardBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull MoneyWidget moneyWidget, @NonNull TextView tvText1,
      @NonNull TextView tvToolLabel2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.moneyWidget = moneyWidget;
    this.tvText1 = tvText1;
    this.tvToolLabel2 = tvToolLabel2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFindJobTopCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Example: if money_widget is missing, iv_arrow was found, id is ViewIds.money_widget, and
    // tv_text_1 and tv_tool_label2 are skipped.
    missingId: {
      id = ViewIds.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.money_widget;
      MoneyWidget moneyWidget = (MoneyWidget) ViewBindings.findChildViewById(rootView, id);
      if (moneyWidget == null) {
        break missingId;
      }

      id = ViewIds.tv_text_1;
      TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_label2;
      TextView tvToolLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolLabel2 == null) {
        break missingId;
      }

      return new WidgetFindJobTopCardBinding(rootView, ivArrow, moneyWidget, tvText1, tvToolLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetFindJobTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required despite @Nullable, because the views go into it and it becomes the root.
    // A null parent fails immediately with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widget_find_job_top_card, parent);
    // inflate has already attached the new views to parent, and bind then searches parent for
    // them. The returned binding's getRoot is parent itself.
    return bind(parent);
  }
}
