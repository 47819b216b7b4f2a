/*
 * Binds a LinearLayout-rooted layout with seven children: an ImageButton, an ImageView, three
 * TextViews, a ViewPager2 and a RalnoNiaDetailedTabWidget. A one-argument inflate covers the
 * parentless case by delegating to the three-argument form, which inflates, optionally attaches,
 * and calls bind. bind resolves every child in fixed order and builds the binding only when all
 * seven were found. The first absent id ends in a NullPointerException carrying its resource name.
 */
package app.ralnonia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavik.dia.ralnonia.widget.RalnoNiaDetailedTabWidget;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class RalnoNiaDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton returnButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView rankingListText;

  @NonNull
  public final TextView taskListText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RalnoNiaDetailedTabWidget tabWidget;

  private RalnoNiaDetailedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton returnButton,
      @NonNull ImageView backgroundImage, @NonNull TextView rankingListText,
      @NonNull TextView taskListText, @NonNull TextView totalText, @NonNull ViewPager2 viewPager,
      @NonNull RalnoNiaDetailedTabWidget tabWidget) {
    this.rootView = rootView;
    this.returnButton = returnButton;
    this.backgroundImage = backgroundImage;
    this.rankingListText = rankingListText;
    this.taskListText = taskListText;
    this.totalText = totalText;
    this.viewPager = viewPager;
    this.tabWidget = tabWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalnoNiaDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is harmless only because attachToParent is false, so addView is never
    // reached. Without a parent the inflater also has no container from which to derive the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalnoNiaDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; whether the root joins it is
    // decided by the flag below.
    View root = inflater.inflate(LayoutIds.activity_yan_zhi_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalnoNiaDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place for the
      // message below.
      id = ViewIds.ib_return;
      ImageButton returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = ViewIds.iv_ralnonia_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.tv_yan_zhi_ranking_list;
      TextView rankingListText = ViewBindings.findChildViewById(rootView, id);
      if (rankingListText == null) {
        break missingId;
      }

      id = ViewIds.tv_yan_zhi_task_list;
      TextView taskListText = ViewBindings.findChildViewById(rootView, id);
      if (taskListText == null) {
        break missingId;
      }

      id = ViewIds.tv_yan_zhi_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Worked case: the three texts resolve but no ViewPager2 carries view_page2. The block exits
      // with id equal to that constant, and the tab widget is never looked up.
      id = ViewIds.view_page2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.yan_zhi_detailed_tab_widget;
      RalnoNiaDetailedTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; changing the layout's outer element type makes this
      // throw ClassCastException.
      return new RalnoNiaDetailedBinding((LinearLayout) rootView, returnButton, backgroundImage,
          rankingListText, taskListText, totalText, viewPager, tabWidget);
    }
    // The resource name replaces the raw integer in the message. getResourceName throws if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
