package com.lornerel.platform.yysemptylayout;

import android.view.View;

public interface OnEmptyLayoutClickListener {

    /**
     * LorneRelEmptyLayout always passes the tapped description view and a position of 0.
     */
    void onClick(View view, int position);
}
