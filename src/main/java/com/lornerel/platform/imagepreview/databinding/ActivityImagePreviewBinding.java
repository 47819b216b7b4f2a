/*
 * View binding for the activity_image_preview layout. inflate builds the view tree, and bind looks
 * up the back button, the pager and the index text by ID and keeps them as fields. getRoot returns
 * the FrameLayout root. ImagePreviewActivity creates the binding once in onCreate and reaches its
 * views through these fields.
 */
package com.lornerel.platform.imagepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.imagepreview.PhotoViewPager;
import com.lornerel.platform.imagepreview.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibImagepreviewBlack;

  @NonNull
  public final PhotoViewPager imagepreviewViewpager;

  @NonNull
  public final TextView tvImagepreviewIndex;

  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibImagepreviewBlack, @NonNull PhotoViewPager imagepreviewViewpager,
      @NonNull TextView tvImagepreviewIndex) {
    this.rootView = rootView;
    this.ibImagepreviewBlack = ibImagepreviewBlack;
    this.imagepreviewViewpager = imagepreviewViewpager;
    this.tvImagepreviewIndex = tvImagepreviewIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root somewhere; the activity
    // does this through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind receives the layout's
    // own root either way; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break the exception names the
    // first required view that was not found.
    missingId: {
      id = R.id.ib_imagepreview_black;
      ImageButton ibImagepreviewBlack = ViewBindings.findChildViewById(rootView, id);
      if (ibImagepreviewBlack == null) {
        break missingId;
      }

      id = R.id.imagepreview_viewpager;
      PhotoViewPager imagepreviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imagepreviewViewpager == null) {
        break missingId;
      }

      id = R.id.tv_imagepreview_index;
      TextView tvImagepreviewIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvImagepreviewIndex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, ibImagepreviewBlack,
          imagepreviewViewpager, tvImagepreviewIndex);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
