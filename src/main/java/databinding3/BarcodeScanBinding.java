/*
 * Binds the barcode scan layout, whose root is a FrameLayout, to typed fields for five child
 * views, among them a camera PreviewView and a BarcodeScanWidget. The calls run in a fixed order:
 * inflate builds the tree, then bind resolves each child by id, in declaration order. The first id
 * that cannot be resolved stops the lookup and is named in the thrown exception. The finished
 * binding only holds references and keeps no other state.
 */
package databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.scan.BarcodeScanWidget;

import app.resource3.Ids;
import app.resource3.Layouts;

public final class BarcodeScanBinding implements ViewBinding {
/**
 * The root is kept private and returned by getRoot; bind casts it to FrameLayout, so the layout's
 * top element must be of that class.
 */
@NonNull
private final FrameLayout rootView;

@NonNull
public final BarcodeScanWidget barcodeScanWidget;

@NonNull
public final FrameLayout flHeader;

@NonNull
public final FrameLayout flSelectPhoto;

@NonNull
public final ImageButton ibReturn;

/**
 * PreviewView is the CameraX view that shows camera frames; this binding only holds the reference
 * and sets nothing on it.
 */
@NonNull
public final PreviewView previewView;

private BarcodeScanBinding(
        @NonNull FrameLayout rootView,
        @NonNull BarcodeScanWidget barcodeScanWidget,
        @NonNull FrameLayout flHeader,
        @NonNull FrameLayout flSelectPhoto,
        @NonNull ImageButton ibReturn,
        @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.barcodeScanWidget = barcodeScanWidget;
    this.flHeader = flHeader;
    this.flSelectPhoto = flSelectPhoto;
    this.ibReturn = ibReturn;
    this.previewView = previewView;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

/**
 * Convenience form for callers without a container, such as an activity that calls setContentView
 * with getRoot.
 */
public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static BarcodeScanBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent. The parent argument
    // still supplies layout params for that root.
    View root = inflater.inflate(Layouts.activity_barcode_scan, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static BarcodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
        id = Ids.barcode_scan_widget;
        // The generic lookup returns null when no child has this id, and each null is checked
        // before the next lookup.
        BarcodeScanWidget barcodeScanWidget = ViewBindings.findChildViewById(rootView, id);
        if (barcodeScanWidget == null) {
            break missingId;
        }

        id = Ids.fl_header;
        FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
        if (flHeader == null) {
            break missingId;
        }

        id = Ids.fl_select_photo;
        FrameLayout flSelectPhoto = ViewBindings.findChildViewById(rootView, id);
        if (flSelectPhoto == null) {
            break missingId;
        }

        id = Ids.ib_return;
        ImageButton ibReturn = ViewBindings.findChildViewById(rootView, id);
        if (ibReturn == null) {
            break missingId;
        }

        id = Ids.preview_view;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView == null) {
            break missingId;
        }

        // All five views were found. The cast fails with ClassCastException if the root is not a
        // FrameLayout.
        return new BarcodeScanBinding((FrameLayout) rootView, barcodeScanWidget, flHeader,
                flSelectPhoto, ibReturn, previewView);
    }
    // id still holds the id whose lookup failed. For example, if only preview_view is absent, the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
