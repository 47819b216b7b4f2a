package com.zensavik.dia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: readArguments runs in onCreate when there are arguments; the view comes from
 * getLayoutId, then initViews, initData and setListeners run in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    /**
     * Tag of this fragment's requests.
     */
    protected String requestTag = getClass().getSimpleName();

    /**
     * True until the subclass has done its first-resume work and cleared it.
     */
    protected boolean isFirstLoad = true;

    protected abstract int getLayoutId();

    public void readArguments(Bundle arguments) {
    }

    public void initViews(View view) {
    }

    public void setListeners(View view) {
    }

    public void initData() {
    }

    /**
     * Whether the fragment is attached to a living activity, so dialogs and requests may start.
     */
    protected boolean isPageActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Closes the screen that holds this fragment.
     */
    protected void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initData();
        setListeners(view);
    }
}
