/*
 * Ties the activity_user_detail layout, rooted in a FrameLayout, to typed references for
 * twenty-two of its descendant views: header images, buttons, the refresh layout, the scroll view
 * and text fields. inflate and inflateAndAttach create the tree and pass its root to bind. bind
 * checks each id in a fixed sequence and builds the binding only when all twenty-two are present.
 * Callers then read the public final fields directly; the binding holds no other state and does no
 * work after construction.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import userres.Layout;
import app.res8.ViewIds;
import com.zensavik.dia.user.association.myself.widget.HomeMineUserAttributePointWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserDetailBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot as a FrameLayout; articleContainer and
   * headerLayout below are separate FrameLayout descendants, not the root.
   */
  private final FrameLayout rootView;

  public final FrameLayout articleContainer;

  public final FrameLayout headerLayout;

  /**
   * Group is the androidx ConstraintLayout helper that changes the visibility of the views listed
   * in its referenced ids; it is a View but draws nothing itself.
   */
  public final Group userInfoGroup;

  public final HomeMineUserAttributePointWidget attributePointWidget;

  public final ImageButton closeButton;

  public final ImageButton shareButton;

  public final ImageView avatarPreloadImage;

  /**
   * Three separate header ImageViews are bound independently: headerBackground,
   * headerBackgroundDefault and headerBackgroundPreload must each exist in the layout for bind to
   * succeed.
   */
  public final ImageView headerBackground;

  public final ImageView headerBackgroundDefault;

  public final ImageView headerBackgroundPreload;

  public final ImageView authenticationLabel;

  public final ImageView userAvatar;

  public final ImageView followStateIcon;

  public final ImageView sexIcon;

  /**
   * scrollView and refreshLayout are each found by id on their own; bind does not check which one
   * contains the other.
   */
  public final NestedScrollView scrollView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView allArticlesText;

  public final TextView applyCertificationText;

  public final TextView editUserInfoText;

  public final TextView titleText;

  public final TextView userIntroduceText;

  public final TextView userNameText;

  /**
   * Parameter order must match the argument order of the single call in bind. Several neighbouring
   * parameters share a type, so swapping two ImageView or TextView arguments still compiles but
   * binds fields to the wrong views.
   */
  private UserDetailBinding(FrameLayout rootView, FrameLayout articleContainer,
      FrameLayout headerLayout, Group userInfoGroup,
      HomeMineUserAttributePointWidget attributePointWidget, ImageButton closeButton,
      ImageButton shareButton, ImageView avatarPreloadImage, ImageView headerBackground,
      ImageView headerBackgroundDefault, ImageView headerBackgroundPreload,
      ImageView authenticationLabel, ImageView userAvatar, ImageView followStateIcon,
      ImageView sexIcon, NestedScrollView scrollView, SmartRefreshLayout refreshLayout,
      TextView allArticlesText, TextView applyCertificationText, TextView editUserInfoText,
      TextView titleText, TextView userIntroduceText, TextView userNameText) {
    this.rootView = rootView;
    this.articleContainer = articleContainer;
    this.headerLayout = headerLayout;
    this.userInfoGroup = userInfoGroup;
    this.attributePointWidget = attributePointWidget;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.avatarPreloadImage = avatarPreloadImage;
    this.headerBackground = headerBackground;
    this.headerBackgroundDefault = headerBackgroundDefault;
    this.headerBackgroundPreload = headerBackgroundPreload;
    this.authenticationLabel = authenticationLabel;
    this.userAvatar = userAvatar;
    this.followStateIcon = followStateIcon;
    this.sexIcon = sexIcon;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.allArticlesText = allArticlesText;
    this.applyCertificationText = applyCertificationText;
    this.editUserInfoText = editUserInfoText;
    this.titleText = titleText;
    this.userIntroduceText = userIntroduceText;
    this.userNameText = userNameText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UserDetailBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static UserDetailBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared, so when several views are missing, the
   * exception always names the earliest one in that order.
   */
  public static UserDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.fl_article_container;
      FrameLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = ViewIds.fl_header;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.group_user_info;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its return type from the assignment, so a view with
      // this id but a different class fails here with a ClassCastException, not the missing-view
      // exception.
      id = ViewIds.home_mine_user_attribute_point_widget;
      HomeMineUserAttributePointWidget attributePointWidget = ViewBindings.findChildViewById(rootView, id);
      if (attributePointWidget == null) {
        break missingId;
      }

      id = ViewIds.ib_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.ib_share;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_preload;
      ImageView avatarPreloadImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreloadImage == null) {
        break missingId;
      }

      id = ViewIds.iv_header_bg;
      ImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = ViewIds.iv_header_bg_default;
      ImageView headerBackgroundDefault = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundDefault == null) {
        break missingId;
      }

      id = ViewIds.iv_header_bg_preload;
      ImageView headerBackgroundPreload = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundPreload == null) {
        break missingId;
      }

      id = ViewIds.iv_user_authentication_label;
      ImageView authenticationLabel = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLabel == null) {
        break missingId;
      }

      id = ViewIds.iv_user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_user_follow_state;
      ImageView followStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (followStateIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_user_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = ViewIds.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_all_articles;
      TextView allArticlesText = ViewBindings.findChildViewById(rootView, id);
      if (allArticlesText == null) {
        break missingId;
      }

      id = ViewIds.tv_apply_certification;
      TextView applyCertificationText = ViewBindings.findChildViewById(rootView, id);
      if (applyCertificationText == null) {
        break missingId;
      }

      id = ViewIds.tv_edit_user_info;
      TextView editUserInfoText = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfoText == null) {
        break missingId;
      }

      // tv_title is the same constant that UserSignatureUpdateBinding looks up; the id is shared
      // across layouts and only needs to be unique inside this one.
      id = ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_user_introduce;
      TextView userIntroduceText = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduceText == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null, so every public field of the
      // new binding is non-null.
      return new UserDetailBinding((FrameLayout) rootView, articleContainer, headerLayout,
          userInfoGroup, attributePointWidget, closeButton, shareButton, avatarPreloadImage,
          headerBackground, headerBackgroundDefault, headerBackgroundPreload, authenticationLabel,
          userAvatar, followStateIcon, sexIcon, scrollView, refreshLayout, allArticlesText,
          applyCertificationText, editUserInfoText, titleText, userIntroduceText, userNameText);
    }
    // Example: a layout lacking only iv_user_sex passes the first thirteen checks, breaks with id
    // set to ViewIds.iv_user_sex, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
