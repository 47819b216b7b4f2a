/*
 * Shows a four-page onboarding pager with a dot indicator and, on the last page, a start button
 * that leads to the privacy prompt or on to home or login. initView builds the fragments, binds
 * the views, fills the indicator and adapter, and assigns the page callback. onResume registers
 * the callback in the field and onPause unregisters it, so page changes update the indicator and
 * bottom controls only while the activity is resumed. The fragments list is shared by the adapter
 * and the callback, whose last-page test uses its size.
 */
package com.lornerel.platform.yysui.guide;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.GlobalData;
import app.ui.listener.DebouncedClickListener;
import privacy.PrivacyUtils;
import app.router3.RouterJumpUtils;
import source.SourceRecorder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager2 vpGuide;
    private DotIndicator viewDotIndicator;
    private Button btnGuideStart;
    private LinearLayout llGuideBottom;

    /**
     * initView assigns a new callback with the same behaviour. The one registered in onResume is
     * whichever instance the field holds at that moment.
     */
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            viewDotIndicator.setCurrentItem(position);
            // On the last page (index 3 with four fragments), the bottom row turns INVISIBLE so it
            // keeps its space and the start button appears. On other pages the button is GONE.
            if (position == fragments.size() - 1) {
                llGuideBottom.setVisibility(View.INVISIBLE);
                btnGuideStart.setVisibility(View.VISIBLE);
            } else {
                llGuideBottom.setVisibility(View.VISIBLE);
                btnGuideStart.setVisibility(View.GONE);
            }
        }
    };

    private void checkPrivacyProtocol() {
        // The source is recorded before branching, so both paths carry it. When the protocol must
        // be shown, navigation is left to PrivacyUtils and this activity is not finished here.
        SourceRecorder.Companion.setSource("source_splash_ad");
        if (PrivacyUtils.needShowProtocol()) {
            PrivacyUtils.showProtocol(this);
        } else {
            goHomeOrLogin();
        }
    }

    private void goHomeOrLogin() {
        // Routes to the home page when logged in, otherwise to login, tagging both with guide. It
        // then finishes so that back does not return to the guide.
        if (GlobalData.getInstance().isLogin()) {
            RouterJumpUtils.openRoute(mContext, "app_home_page", "", "", "guide");
        } else {
            RouterJumpUtils.openRoute(mContext, "inner_router_user_login", "", "", "guide");
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        super.initView();
        // Each page's index and layout travel in fragment arguments. The dot count is taken from
        // this list, so adding a page here also adds a dot.
        fragments.add(GuideFragment.newInstance(0, R.layout.fragment_guide1));
        fragments.add(GuideFragment.newInstance(1, R.layout.fragment_guide2));
        fragments.add(GuideFragment.newInstance(2, R.layout.fragment_guide3));
        fragments.add(GuideFragment.newInstance(3, R.layout.fragment_guide4));
        vpGuide = (ViewPager2) findViewById(R.id.vp_guide);
        btnGuideStart = (Button) findViewById(R.id.btn_guide_start);
        llGuideBottom = (LinearLayout) findViewById(R.id.ll_guide_bottom);
        viewDotIndicator = (DotIndicator) findViewById(R.id.view_dot_indicator);
        // addDot with one argument selects dot 0, matching the pager's first page before any
        // callback fires.
        viewDotIndicator.addDot(fragments.size());
        vpGuide.setAdapter(new GuideViewPageAdapter(this, fragments));
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                viewDotIndicator.setCurrentItem(position);
                if (position == fragments.size() - 1) {
                    llGuideBottom.setVisibility(View.INVISIBLE);
                    btnGuideStart.setVisibility(View.VISIBLE);
                } else {
                    llGuideBottom.setVisibility(View.VISIBLE);
                    btnGuideStart.setVisibility(View.GONE);
                }
            }
        };
        // Taps reach checkPrivacyProtocol through onSafeClick of the debounced listener.
        btnGuideStart.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                checkPrivacyProtocol();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only after super.onDestroy, and by then onPause has already
        // unregistered this instance from the pager.
        onPageChangeCallback = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering needs the same object that onResume registered, which is why the field is
        // read in both places.
        vpGuide.unregisterOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vpGuide.registerOnPageChangeCallback(onPageChangeCallback);
    }
}
