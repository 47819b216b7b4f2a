package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysitemlayout.LorneRelSearchLayout;
import com.zensavik.dia.R;

public final class SiteSearchV5000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final LorneRelSearchLayout searchView;

  @NonNull
  public final LinearLayout keyWordsLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final RecyclerView keyWordsRecycler;

  private SiteSearchV5000Binding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull LinearLayout searchContent, @NonNull LorneRelSearchLayout searchView, @NonNull LinearLayout keyWordsLayout, @NonNull TextView tvClear, @NonNull RecyclerView keyWordsRecycler) {
    this.rootView = rootView;
    this.backView = backView;
    this.searchContent = searchContent;
    this.searchView = searchView;
    this.keyWordsLayout = keyWordsLayout;
    this.tvClear = tvClear;
    this.keyWordsRecycler = keyWordsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteSearchV5000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteSearchV5000Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_search_v5000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteSearchV5000Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.search_content;
      LinearLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      LorneRelSearchLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.key_words_layout;
      LinearLayout keyWordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.key_words_recycler;
      RecyclerView keyWordsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsRecycler == null) {
        break missingId;
      }

      return new SiteSearchV5000Binding((LinearLayout) rootView, backView, searchContent, searchView, keyWordsLayout, tvClear, keyWordsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
