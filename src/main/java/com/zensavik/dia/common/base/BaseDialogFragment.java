package com.zensavik.dia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ui.listener.ItemEventListener;

/**
 * Base dialog: the view comes from getLayoutId, then initView, initListener and initData run in
 * that order; initWindow gets the dialog's window when it starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context context;

    /**
     * Tag of this dialog's requests.
     */
    protected String tag = getClass().getSimpleName();

    /**
     * Told of the dialog's button events.
     */
    protected ItemEventListener itemEventListener;

    protected abstract int getLayoutId();

    public BaseDialogFragment setOnItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
        return this;
    }

    protected void initView(View view) {
    }

    protected void initListener(View view) {
    }

    protected void initData() {
    }

    protected void initWindow(Window window) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            initWindow(getDialog().getWindow());
        }
    }

    protected void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
