/*
 * Hosts ContactShowFragment to display the research contact passed in the intent under the key
 * AKEY_RESEARCH_CONTACT_OBJECT.
 */
package com.zensavik.module.researchContact.contactEdit;

import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;

public class ContactShowActivity extends BaseSwipeBackActivity {

    private ContactShowFragment mShowFragment;
    private ResearchContactBean mContactBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_show);
        init();
    }

    private void init() {
        mContactBean = (ResearchContactBean) getIntent().getSerializableExtra("AKEY_RESEARCH_CONTACT_OBJECT");
        // After re-creation the fragment manager may already hold the fragment under this tag, so
        // it is reused instead of added twice; the bean is passed in either way, since
        // setContactBean keeps it only in a field.
        mShowFragment = (ContactShowFragment) getSupportFragmentManager().findFragmentByTag("ContactShowFragment");
        boolean isNew = mShowFragment == null;
        if (isNew) {
            mShowFragment = new ContactShowFragment();
        }
        mShowFragment.setContactBean(mContactBean);
        if (isNew) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, mShowFragment, "ContactShowFragment").commit();
        }

    }
}
