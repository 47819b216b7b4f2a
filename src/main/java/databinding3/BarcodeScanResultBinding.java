/*
 * Binds the barcode scan result layout, whose root is a ConstraintLayout, to typed fields for a
 * Group, an ImageView and four TextViews. inflate creates the view tree and hands the root to
 * bind. bind resolves the children one at a time in a fixed order and builds the binding only when
 * all six are present. Otherwise it throws a NullPointerException built from the resource name of
 * the first absent id, so a layout missing any of these views never yields a partial binding.
 */
package databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource3.Ids;
import app.resource3.Layouts;

public final class BarcodeScanResultBinding implements ViewBinding {
/**
 * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it with the
 * same type.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Group is a ConstraintLayout helper that applies visibility to the views it references; it is
 * found by id like any other child.
 */
@NonNull
public final Group groupScan;

@NonNull
public final ImageView ivErweima;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvScanResult;

@NonNull
public final TextView tvScanResultDesc;

@NonNull
public final TextView tvSubmit;

private BarcodeScanResultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Group groupScan,
        @NonNull ImageView ivErweima,
        @NonNull TextView tvCancel,
        @NonNull TextView tvScanResult,
        @NonNull TextView tvScanResultDesc,
        @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.groupScan = groupScan;
    this.ivErweima = ivErweima;
    this.tvCancel = tvCancel;
    this.tvScanResult = tvScanResult;
    this.tvScanResultDesc = tvScanResultDesc;
    this.tvSubmit = tvSubmit;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Delegates with a null parent and false, so the returned root is neither given container layout
 * params nor attached.
 */
public static BarcodeScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static BarcodeScanResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind expects. Attaching
    // is done below, and only when asked for.
    View root = inflater.inflate(Layouts.activity_barcode_scan_result, parent, false);
    // Only valid with a non-null parent; addView is called on it without a check.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static BarcodeScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
        id = Ids.group_scan;
        // Each lookup sets id first, so a break leaves the failing id for the message below.
        Group groupScan = ViewBindings.findChildViewById(rootView, id);
        if (groupScan == null) {
            break missingId;
        }

        id = Ids.iv_erweima;
        ImageView ivErweima = ViewBindings.findChildViewById(rootView, id);
        if (ivErweima == null) {
            break missingId;
        }

        id = Ids.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            break missingId;
        }

        id = Ids.tv_scan_result;
        TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
        if (tvScanResult == null) {
            break missingId;
        }

        id = Ids.tv_scan_result_desc;
        TextView tvScanResultDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvScanResultDesc == null) {
            break missingId;
        }

        id = Ids.tv_submit;
        TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
            break missingId;
        }

        // Reached only after all six lookups return non-null. The root must be a ConstraintLayout,
        // or this cast throws ClassCastException.
        return new BarcodeScanResultBinding((ConstraintLayout) rootView, groupScan, ivErweima,
                tvCancel, tvScanResult, tvScanResultDesc, tvSubmit);
    }
    // Turns the numeric id into its resource name. For example, if the first five views exist but
    // tv_submit does not, id is that view's id and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
