/*
 * Binds the group item layout SaeLayouts.item_sae_parent_v3760, which holds a RecyclerView and a
 * department name TextView below a LinearLayout root. inflate creates the view and calls bind.
 * bind looks the two views up in that order and throws a NullPointerException naming the first id
 * with no view; otherwise it wraps them through the private constructor.
 */
package app.sae;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable2.SaeIds;
import app.drawable2.SaeLayouts;

/**
 * 严重不良事件分组
 */
public final class SaeParentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each group row carries its own RecyclerView under SaeIds.rv_list, the same id the activity
     * binding uses for its list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView departmentNameText;

    private SaeParentItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView departmentNameText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.departmentNameText = departmentNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaeParentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. The root is attached below when requested,
        // and that step needs a non-null parent.
        View root = inflater.inflate(SaeLayouts.item_sae_parent_v3760, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaeParentItemBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = SaeIds.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SaeIds.tv_department_name;
            TextView departmentNameText = ViewBindings.findChildViewById(rootView, id);
            if (departmentNameText == null) {
                break missingId;
            }

            return new SaeParentItemBinding((LinearLayout) rootView, recyclerView, departmentNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
