/*
 * A fragment that inflates whatever layout resource is passed in its arguments. newInstance stores
 * pos and layoutId in a Bundle so they survive fragment recreation, and onCreateView reads
 * layoutId back.
 */
package com.lornerel.platform.yysui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class GuideFragment extends Fragment {

    public static GuideFragment newInstance(int pos, int layoutId) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("layoutId", layoutId);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, it falls back to the default Fragment view.
        if (arguments != null) {
            int layoutId = arguments.getInt("layoutId");
            // attachToRoot is false because the returned view is added to the container by the
            // fragment machinery.
            return inflater.inflate(layoutId, container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }
}
