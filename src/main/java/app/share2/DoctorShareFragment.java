/*
 * Resolves a doctor's share link and hands it to an activity-wide share model, showing a white
 * page with a back button, a loading indicator and an empty state while that happens. onCreateView
 * builds the view tree in code, then onViewCreated gets both view models, observes the doctor
 * result and starts the load with the id from the arguments. handleResult reacts to each result: a
 * non-empty share URL is published and this fragment is hidden, otherwise the empty state shows.
 * An error re-shows a hidden fragment, so the user can see that loading failed.
 */
package app.share2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.researcher.DoctorBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.ui.widget.XyLoadingWidget;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import doctor.viewmodel.DoctorDetailViewModel;
import app.bravevia.TaskWebViewModel;

/**
 * 医生详情分享地址
 */
public class DoctorShareFragment extends Fragment {
    /**
     * Both state views are created in initStateViews during onCreateView, so handleResult relies
     * on the view existing, which the view-lifecycle observer in onViewCreated provides.
     */
    private XyLoadingWidget loadingWidget;
    private LorneRelEmptyLayout emptyLayout;
    private DoctorDetailViewModel viewModel;
    /**
     * Scoped to the activity, so another component of the same activity that gets TaskWebViewModel
     * sees the URL set here.
     */
    private TaskWebViewModel shareViewModel;
    /**
     * Stays empty when there are no arguments, so loadDoctor receives an empty string rather than
     * null.
     */
    private String doctorId = "";

    /**
     * The loading widget is placed inside the empty layout, 75 dp wide and centred by gravity, so
     * both share the full-size area below the back button.
     */
    private void initStateViews(LinearLayout rootLayout) {
        emptyLayout = new LorneRelEmptyLayout(requireContext());
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(emptyLayout);

        loadingWidget = new XyLoadingWidget(requireContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.dp2px(75.0F), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingWidget.setLayoutParams(lp);
        emptyLayout.addView(loadingWidget);
    }

    /**
     * The 44 dp square button has its background removed, so only the icon is drawn.
     */
    private void addBackButton(LinearLayout rootLayout) {
        FrameLayout backLayout = new FrameLayout(requireContext());
        LinearLayout.LayoutParams layoutParam0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backLayout.setLayoutParams(layoutParam0);
        rootLayout.addView(backLayout);

        ImageButton back = new ImageButton(requireContext());
        back.setBackground(null);
        back.setImageResource(R.mipmap.icon_return_black);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.dp2px(44.0F), ScreenUtils.dp2px(44.0F));
        back.setLayoutParams(layoutParams);
        backLayout.addView(back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole activity rather than popping this fragment.
                requireActivity().finish();
            }
        });
    }

    /**
     * Stores the id in the arguments bundle, which onViewCreated reads back under the same key.
     */
    public static DoctorShareFragment newInstance(String doctorId) {
        Bundle args = new Bundle();
        args.putString("doctorId", doctorId);
        DoctorShareFragment fragment = new DoctorShareFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout rootLayout = new LinearLayout(requireContext());
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The back row must be added before the state views so it sits above them in the vertical
        // layout.
        addBackButton(rootLayout);

        initStateViews(rootLayout);

        return rootLayout;
    }

    /**
     * A null result is ignored, and any status other than SUCCESS or ERROR leaves the views
     * unchanged, so the loading widget keeps showing until one of those two arrives.
     */
    private void handleResult(LoadDataResult<DoctorBean> result) {
        if (result == null) return;
        switch (result.status) {
            case SUCCESS:
                loadingWidget.setVisibility(View.GONE);
                // Records whether a usable URL was found; a null bean, null doctorDetail or empty
                // shareUrl all leave it false and fall through to the empty state.
                boolean rs = false;
                if (result.data != null) {
                    if (result.data.doctorDetail != null && !TextUtils.isEmpty(result.data.doctorDetail.shareUrl)) {
                        rs = true;
                        //更新分享地址
                        shareViewModel.setResult(result.data.doctorDetail.shareUrl);

                        //隐藏缺省页
                        emptyLayout.showEmptyView(false);
                        //加载成功后隐藏当前页
                        if (isVisible()) {
                            // Guarded by isVisible so an already hidden fragment does not get a
                            // redundant hide transaction.
                            getParentFragmentManager().beginTransaction().hide(this).commit();
                        }
                    }
                }

                //显示缺省页
                if (!rs) {
                    emptyLayout.showEmptyView(true);
                }
                break;
            case ERROR:
                loadingWidget.setVisibility(View.GONE);
                //加载失败时重新显示当前页
                if (isHidden()) {
                    // Only a hidden fragment is shown again, avoiding a needless transaction when
                    // it is already on screen.
                    getParentFragmentManager().beginTransaction().show(this).commit();
                }
                emptyLayout.showEmptyView(true);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DoctorDetailViewModel.class);
        shareViewModel = new ViewModelProvider(requireActivity()).get(TaskWebViewModel.class);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // handleResult does not touch views of a dead layout.
        viewModel.getDoctorResult().observe(getViewLifecycleOwner(), new Observer<LoadDataResult<DoctorBean>>() {
            @Override
            public void onChanged(LoadDataResult<DoctorBean> bean) {
                handleResult(bean);
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            doctorId = bundle.getString("doctorId", "");
        }
        // Runs on every view creation, so recreating the view starts a fresh load.
        viewModel.loadDoctor(doctorId);
    }
}
