package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.live.service.widget.LoopScrollTextView;
import com.zensavik.dia.R;

public final class TrainPlayerHeaderControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LoopScrollTextView loopTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageButton ibFeedback;

  @NonNull
  public final ImageButton ibShare;

  private TrainPlayerHeaderControllerBinding(@NonNull View rootView, @NonNull ImageButton ibBack, @NonNull LoopScrollTextView loopTitle, @NonNull TextView tvDesc, @NonNull ImageButton ibFeedback, @NonNull ImageButton ibShare) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.loopTitle = loopTitle;
    this.tvDesc = tvDesc;
    this.ibFeedback = ibFeedback;
    this.ibShare = ibShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlayerHeaderControllerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.widget_train_player_header, parent);
    return bind(parent);
  }

  @NonNull
  public static TrainPlayerHeaderControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.loop_title;
      LoopScrollTextView loopTitle = ViewBindings.findChildViewById(rootView, id);
      if (loopTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ib_feedback;
      ImageButton ibFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ibFeedback == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      return new TrainPlayerHeaderControllerBinding(rootView, ibBack, loopTitle, tvDesc, ibFeedback, ibShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
