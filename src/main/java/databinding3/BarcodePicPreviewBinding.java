/*
 * Turns the inflated barcode-picture-preview layout into one object with typed, non-null fields
 * for its four child views. inflate creates the view tree and passes its root to bind. bind looks
 * up each child by id and builds the binding only if all of them are present; otherwise it throws,
 * naming the first id it could not find. Callers then use the fields and getRoot to reach the
 * views.
 */
package databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource3.Ids;
import app.resource3.Layouts;

public final class BarcodePicPreviewBinding implements ViewBinding {
/**
 * Private and exposed only through getRoot, which is typed as LinearLayout because bind casts the
 * root to that class.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final FrameLayout flHeader;

@NonNull
public final ImageButton ibReturn;

@NonNull
public final ImageView ivBarcodePic;

@NonNull
public final TextView tvSubmit;

private BarcodePicPreviewBinding(
        @NonNull LinearLayout rootView,
        @NonNull FrameLayout flHeader,
        @NonNull ImageButton ibReturn,
        @NonNull ImageView ivBarcodePic,
        @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ibReturn = ibReturn;
    this.ivBarcodePic = ivBarcodePic;
    this.tvSubmit = tvSubmit;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

/**
 * Inflates without a parent, so the root takes no layout params from a container and stays
 * detached.
 */
public static BarcodePicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static BarcodePicPreviewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent, which bind could not use. The parent is still passed so that its layout
    // params apply to the root.
    View root = inflater.inflate(Layouts.activity_barcode_pic_preview, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static BarcodePicPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
        id = Ids.fl_header;
        FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
        if (flHeader == null) {
            break missingId;
        }

        id = Ids.ib_return;
        ImageButton ibReturn = ViewBindings.findChildViewById(rootView, id);
        if (ibReturn == null) {
            break missingId;
        }

        id = Ids.iv_barcode_pic;
        ImageView ivBarcodePic = ViewBindings.findChildViewById(rootView, id);
        if (ivBarcodePic == null) {
            break missingId;
        }

        id = Ids.tv_submit;
        TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
            break missingId;
        }

        // Reached only when every lookup has succeeded. The root must be a LinearLayout, or this
        // cast throws ClassCastException.
        return new BarcodePicPreviewBinding((LinearLayout) rootView, flHeader, ibReturn,
                ivBarcodePic, tvSubmit);
    }
    // id holds the last id tried. For example, if fl_header is found but ib_return is not, the
    // message names ib_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
