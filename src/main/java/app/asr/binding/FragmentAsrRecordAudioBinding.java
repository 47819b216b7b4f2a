/*
 * View binding for the audio-recording fragment layout, holding its ConstraintLayout root and five
 * required child views. inflate creates the layout and hands it to bind. bind looks each child up
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package app.asr.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zensavik.dia.asr.RecordAudioBgView;

import app.resources7.AsrLayoutIds;
import app.resources7.AsrViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAsrRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecordAudioBgView audioBgView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvRecordTips;

  private FragmentAsrRecordAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecordAudioBgView audioBgView, @NonNull ImageView ivStart,
      @NonNull TextView tvMsgTime, @NonNull TextView tvRecordTips) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.audioBgView = audioBgView;
    this.ivStart = ivStart;
    this.tvMsgTime = tvMsgTime;
    this.tvRecordTips = tvRecordTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsrRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. When attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(AsrLayoutIds.fragment_asr_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsrRecordAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this labeled block leaves
    // id pointing at the missing view for the error message.
    missingId: {
      id = AsrViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AsrViewIds.iv_bg2;
      // The RecordAudioBgView is found under the iv_bg2 id, not a name matching the field.
      RecordAudioBgView audioBgView = ViewBindings.findChildViewById(rootView, id);
      if (audioBgView == null) {
        break missingId;
      }

      id = AsrViewIds.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = AsrViewIds.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = AsrViewIds.tv_record_tips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws a
      // ClassCastException.
      return new FragmentAsrRecordAudioBinding((ConstraintLayout) rootView, ivBg, audioBgView,
          ivStart, tvMsgTime, tvRecordTips);
    }
    // The id is turned into its full resource name so the exception names the missing view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
