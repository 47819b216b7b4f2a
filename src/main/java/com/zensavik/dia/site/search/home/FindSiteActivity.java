/*
 * Screen that shows the home-site fragment inside its container view, adding it only when the
 * fragment manager does not already hold one under the same tag.
 */
package com.zensavik.dia.site.search.home;

import com.zensavik.dia.common.base.BaseActivity;

import app.home.site.HomeSiteFragment;
import app.res13.ResLayout;
import app.res13.ViewIds;

public class FindSiteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return ResLayout.activity_find_site;
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // another here would stack a second copy over it.
        if (getSupportFragmentManager().findFragmentByTag("HomeSiteFragment") != null) {
            return;
        }
        HomeSiteFragment fragment = HomeSiteFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.fl_container, fragment, "HomeSiteFragment")
                .commit();
    }
}
