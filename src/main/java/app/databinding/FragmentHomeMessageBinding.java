/*
 * Binds the fragment_home_message_v5000 layout to typed fields: a refresh layout, a RecyclerView,
 * an empty-state layout, a notice ConstraintLayout with three text views, an image button and a
 * plain view. inflate builds the tree and passes it to bind. bind looks up all nine children in a
 * fixed order, and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Fields are final and set once in the private constructor, so the bound views
 * never change for a given binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

public final class FragmentHomeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class declared under id dot satisfies the lookup.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final ImageButton messageBell;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlNotice;

  @NonNull
  public final TextView tvHasNewNotice;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvSysNotice;

  /**
   * Found under id yys_empty_view; the layout must declare a LorneRelEmptyLayout there, because
   * the typed assignment in bind casts to it.
   */
  @NonNull
  public final LorneRelEmptyLayout yysEmptyView;

  private FragmentHomeMessageBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull ImageButton messageBell, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rlNotice,
      @NonNull TextView tvHasNewNotice, @NonNull TextView tvReadAll, @NonNull TextView tvSysNotice,
      @NonNull LorneRelEmptyLayout yysEmptyView) {
    this.rootView = rootView;
    this.dot = dot;
    this.messageBell = messageBell;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlNotice = rlNotice;
    this.tvHasNewNotice = tvHasNewNotice;
    this.tvReadAll = tvReadAll;
    this.tvSysNotice = tvSysNotice;
    this.yysEmptyView = yysEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attachToParent false, so the root takes parent's
    // layout params; passing true with a null parent fails in addView.
    View root = inflater.inflate(CalendarResourceLayouts.fragment_home_message_v5000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id on the absent view.
    // Example: if both tv_read_all and tv_sys_notice are absent, tv_read_all is checked first and
    // is the one named.
    missingId: {
      id = ViewIds.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ViewIds.iv_message_bell;
      ImageButton messageBell = ViewBindings.findChildViewById(rootView, id);
      if (messageBell == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_notice;
      ConstraintLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = ViewIds.tv_has_new_notice;
      TextView tvHasNewNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNewNotice == null) {
        break missingId;
      }

      id = ViewIds.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = ViewIds.tv_sys_notice;
      TextView tvSysNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSysNotice == null) {
        break missingId;
      }

      id = ViewIds.yys_empty_view;
      LorneRelEmptyLayout yysEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; any other root type throws ClassCastException
      // here, after all children were found.
      return new FragmentHomeMessageBinding((LinearLayout) rootView, dot, messageBell, recyclerView,
          refreshLayout, rlNotice, tvHasNewNotice, tvReadAll, tvSysNotice, yysEmptyView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
