/*
 * Binds the mine-info screen layout, a LinearLayout root holding fifteen required children. These
 * are a FrameLayout, an avatar ImageView, the LinearLayout around it and twelve
 * YYSCommonItemLayout rows, each exposed as a non-null final field. inflate builds the tree and
 * passes the root to bind. bind resolves the children by id in field order and casts each to its
 * type. It builds the binding only when all fifteen are found. The first absent id stops the
 * lookups and is reported in a NullPointerException message, so later ids are not checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

import com.lornerel.platform.yysitemlayout.YYSCommonItemLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flContent is required like every other field, even though this class gives it no content.
   * Removing fl_content from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * The field names ivUserAvater and llSelectAvater follow the ids iv_user_avater and
   * ll_select_avater. Renaming a field without its id breaks the lookup in bind.
   */
  @NonNull
  public final ImageView ivUserAvater;

  @NonNull
  public final LinearLayout llSelectAvater;

  /**
   * All twelve row fields share the YYSCommonItemLayout type and are distinguished only by id.
   * Swapping two ids in the layout therefore binds the wrong rows without any error.
   */
  @NonNull
  public final YYSCommonItemLayout yysMdUserFreelance;

  @NonNull
  public final YYSCommonItemLayout yysMdUserProtocolInfo;

  @NonNull
  public final YYSCommonItemLayout yysReceivingAccount;

  @NonNull
  public final YYSCommonItemLayout yysReceivingAddress;

  @NonNull
  public final YYSCommonItemLayout yysSelectAuthentication;

  @NonNull
  public final YYSCommonItemLayout yysSelectAutograph;

  @NonNull
  public final YYSCommonItemLayout yysSelectBirthday;

  @NonNull
  public final YYSCommonItemLayout yysSelectEmail;

  @NonNull
  public final YYSCommonItemLayout yysSelectJob;

  @NonNull
  public final YYSCommonItemLayout yysSelectNickName;

  @NonNull
  public final YYSCommonItemLayout yysSelectSex;

  @NonNull
  public final YYSCommonItemLayout yysUserResume;

  /**
   * The constructor is private and takes the views in the same order bind finds them. Adding a row
   * means extending the fields, this parameter list, the assignments and the lookup sequence
   * together.
   */
  private MineInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivUserAvater, @NonNull LinearLayout llSelectAvater,
      @NonNull YYSCommonItemLayout yysMdUserFreelance,
      @NonNull YYSCommonItemLayout yysMdUserProtocolInfo,
      @NonNull YYSCommonItemLayout yysReceivingAccount,
      @NonNull YYSCommonItemLayout yysReceivingAddress,
      @NonNull YYSCommonItemLayout yysSelectAuthentication,
      @NonNull YYSCommonItemLayout yysSelectAutograph,
      @NonNull YYSCommonItemLayout yysSelectBirthday, @NonNull YYSCommonItemLayout yysSelectEmail,
      @NonNull YYSCommonItemLayout yysSelectJob, @NonNull YYSCommonItemLayout yysSelectNickName,
      @NonNull YYSCommonItemLayout yysSelectSex, @NonNull YYSCommonItemLayout yysUserResume) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivUserAvater = ivUserAvater;
    this.llSelectAvater = llSelectAvater;
    this.yysMdUserFreelance = yysMdUserFreelance;
    this.yysMdUserProtocolInfo = yysMdUserProtocolInfo;
    this.yysReceivingAccount = yysReceivingAccount;
    this.yysReceivingAddress = yysReceivingAddress;
    this.yysSelectAuthentication = yysSelectAuthentication;
    this.yysSelectAutograph = yysSelectAutograph;
    this.yysSelectBirthday = yysSelectBirthday;
    this.yysSelectEmail = yysSelectEmail;
    this.yysSelectJob = yysSelectJob;
    this.yysSelectNickName = yysSelectNickName;
    this.yysSelectSex = yysSelectSex;
    this.yysUserResume = yysUserResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root, which bind casts.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.fragment_mine_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one exit for fifteen lookups. id is reassigned before each search, so
    // after a break it names the view that was not found. For example, if yys_select_job is
    // absent, the nine rows before it are bound and discarded, and the exception names
    // yys_select_job.
    missingId: {
      id = ViewIds.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.iv_user_avater;
      ImageView ivUserAvater = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvater == null) {
        break missingId;
      }

      id = ViewIds.ll_select_avater;
      LinearLayout llSelectAvater = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectAvater == null) {
        break missingId;
      }

      id = ViewIds.yys_md_user_freelance;
      // Each row lookup casts to YYSCommonItemLayout. A plain view under one of these ids throws
      // ClassCastException instead of the missing-view exception.
      YYSCommonItemLayout yysMdUserFreelance = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysMdUserFreelance == null) {
        break missingId;
      }

      id = ViewIds.yys_md_user_protocol_info;
      YYSCommonItemLayout yysMdUserProtocolInfo = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysMdUserProtocolInfo == null) {
        break missingId;
      }

      id = ViewIds.yys_receiving_account;
      YYSCommonItemLayout yysReceivingAccount = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysReceivingAccount == null) {
        break missingId;
      }

      id = ViewIds.yys_receiving_address;
      YYSCommonItemLayout yysReceivingAddress = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysReceivingAddress == null) {
        break missingId;
      }

      id = ViewIds.yys_select_authentication;
      YYSCommonItemLayout yysSelectAuthentication = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectAuthentication == null) {
        break missingId;
      }

      id = ViewIds.yys_select_autograph;
      YYSCommonItemLayout yysSelectAutograph = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectAutograph == null) {
        break missingId;
      }

      id = ViewIds.yys_select_birthday;
      YYSCommonItemLayout yysSelectBirthday = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectBirthday == null) {
        break missingId;
      }

      id = ViewIds.yys_select_email;
      YYSCommonItemLayout yysSelectEmail = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectEmail == null) {
        break missingId;
      }

      id = ViewIds.yys_select_job;
      YYSCommonItemLayout yysSelectJob = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectJob == null) {
        break missingId;
      }

      id = ViewIds.yys_select_nick_name;
      YYSCommonItemLayout yysSelectNickName = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectNickName == null) {
        break missingId;
      }

      id = ViewIds.yys_select_sex;
      YYSCommonItemLayout yysSelectSex = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysSelectSex == null) {
        break missingId;
      }

      // yys_user_resume is the last lookup. Only when it succeeds does control reach the
      // constructor call below.
      id = ViewIds.yys_user_resume;
      YYSCommonItemLayout yysUserResume = (YYSCommonItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysUserResume == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout, matching getRoot.
      return new MineInfoBinding((LinearLayout) rootView, flContent, ivUserAvater, llSelectAvater,
          yysMdUserFreelance, yysMdUserProtocolInfo, yysReceivingAccount, yysReceivingAddress,
          yysSelectAuthentication, yysSelectAutograph, yysSelectBirthday, yysSelectEmail,
          yysSelectJob, yysSelectNickName, yysSelectSex, yysUserResume);
    }
    // getResourceName resolves the failing id to package:type/entry text so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
