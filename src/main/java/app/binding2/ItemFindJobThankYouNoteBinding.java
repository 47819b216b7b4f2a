/*
 * Gives typed access to the item_find_job_thank_you_note layout: a LinearLayout root holding a
 * FrameLayout, two ImageViews, a TextUnderlineSpan and a user-name TextView. inflate builds the
 * tree and delegates to bind, which resolves the five children in order or throws naming the first
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.zensavik.dia.tools.job.widgets.TextUnderlineSpan;

public final class ItemFindJobThankYouNoteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContentContainer;

  public final ImageView ivAvatar;

  public final ImageView ivBg;

  public final TextUnderlineSpan tvContent;

  public final TextView tvUserName;

  private ItemFindJobThankYouNoteBinding(LinearLayout rootView, FrameLayout flContentContainer,
      ImageView ivAvatar, ImageView ivBg, TextUnderlineSpan tvContent, TextView tvUserName) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFindJobThankYouNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_find_job_thank_you_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFindJobThankYouNoteBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // Lookups run fl_content_container, iv_avatar, iv_bg, tv_content, tv_user_name. If iv_bg and
    // tv_user_name were both missing, id would still hold iv_bg when the block is left, so only
    // iv_bg is named.
    missingId: {
      id = ViewIds.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      // The found view is cast to TextUnderlineSpan when it is assigned. A view of another class
      // under tv_content therefore throws ClassCastException here instead of reaching the
      // missing-id error.
      TextUnderlineSpan tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemFindJobThankYouNoteBinding((LinearLayout) rootView, flContentContainer, ivAvatar,
          ivBg, tvContent, tvUserName);
    }
    // getResourceName gives the id in package:type/name form for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
