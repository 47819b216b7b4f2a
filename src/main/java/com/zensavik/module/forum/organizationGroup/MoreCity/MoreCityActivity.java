/*
 * Screen that hosts an OrganizationFragment in its container view, adding it only when there is no
 * saved state.
 */
package com.zensavik.module.forum.organizationGroup.MoreCity;

import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.forum.forumIndex.OrganizationFragment;

public class MoreCityActivity extends BaseSwipeBackActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because it provides R.id.container for the fragment
        // transaction below.
        setContentView(R.layout.activity_more_city);
        if (savedInstanceState == null) {
            OrganizationFragment organizationFragment = new OrganizationFragment();
            // Adds a new fragment only on first creation; a restored one is reused.
            getSupportFragmentManager().beginTransaction().add(R.id.container,organizationFragment).commit();
        }
    }
}
