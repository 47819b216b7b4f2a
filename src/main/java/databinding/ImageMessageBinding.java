package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.R;

/**
 * Binds item_train_im_chat_self: a message the user sent in the live room (avatar on the right).
 */
public final class ImageMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivUserAvatar;

  public final LinearLayout llNameRow;

  public final ImageView roleTag;

  public final TextView tvContent;

  public final TextView tvPublishTime;

  public final TextView tvUserName;

  private ImageMessageBinding(LinearLayout rootView, ImageView ivUserAvatar, LinearLayout llNameRow,
      ImageView roleTag, TextView tvContent, TextView tvPublishTime, TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llNameRow = llNameRow;
    this.roleTag = roleTag;
    this.tvContent = tvContent;
    this.tvPublishTime = tvPublishTime;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_im_chat_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name_row;
      LinearLayout llNameRow = ViewBindings.findChildViewById(rootView, id);
      if (llNameRow == null) {
        break missingId;
      }

      id = R.id.role_tag;
      ImageView roleTag = ViewBindings.findChildViewById(rootView, id);
      if (roleTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ImageMessageBinding((LinearLayout) rootView, ivUserAvatar, llNameRow, roleTag, tvContent,
          tvPublishTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
