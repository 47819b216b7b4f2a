/*
 * Wraps the inflated chat-list fragment layout in an object whose public final fields give typed
 * access to its views. The views are a FrameLayout root, an EditText, a hint TextView, a
 * RecyclerView and a SmartRefreshLayout. Callers either call inflate, which always ends in bind,
 * or call bind on a view already inflated. The constructor is private and bind calls it only after
 * all four lookups succeed, so no instance has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainImChatListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EditText etContent;

  public final RecyclerView rvChatList;

  public final SmartRefreshLayout srlChat;

  public final TextView tvEtContentHint;

  private TrainImChatListBinding(FrameLayout rootView, EditText etContent, RecyclerView rvChatList,
      SmartRefreshLayout srlChat, TextView tvEtContentHint) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvChatList = rvChatList;
    this.srlChat = srlChat;
    this.tvEtContentHint = tvEtContentHint;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrainImChatListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding it. Attaching is done explicitly below, and a true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(ResourceLayouts.fragment_train_im_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainImChatListBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ResourceIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ResourceIds.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = ResourceIds.srl_chat;
      SmartRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
        break missingId;
      }

      id = ResourceIds.tv_et_content_hint;
      TextView tvEtContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEtContentHint == null) {
        break missingId;
      }

      // The cast runs only once all four children are found. A root of any type other than
      // FrameLayout throws ClassCastException here.
      return new TrainImChatListBinding((FrameLayout) rootView, etContent, rvChatList, srlChat,
          tvEtContentHint);
    }
    // id still holds the lookup that failed, so the first missing view is the one named. For
    // example, with et_content present and rv_chat_list absent, the message ends with
    // rv_chat_list's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
