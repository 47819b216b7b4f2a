package com.zensavik.dia.common.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m;

public class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static void cancelRecyclerViewItemAnimator(RecyclerView recyclerView) {
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().v(0);
            recyclerView.getItemAnimator().w(0);
            recyclerView.getItemAnimator().y(0);
            recyclerView.getItemAnimator().z(0);
            ((m) recyclerView.getItemAnimator()).U(false);
        }
    }
}
