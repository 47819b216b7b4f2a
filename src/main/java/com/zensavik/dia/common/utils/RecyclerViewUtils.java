/*
 * Turns off a RecyclerView's item animations by zeroing its animator's add, change, move and
 * remove durations and disabling change animations.
 */
package com.zensavik.dia.common.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static void cancelRecyclerViewItemAnimator(RecyclerView recyclerView) {
        // A null animator is left alone; any other animator must be a SimpleItemAnimator, or the
        // cast throws.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
