/*
 * Lets the user filter trials by keyword and by a state picked from a radio-button popup,
 * publishing both to an activity-scoped TaskViewModel while a DoctorTrialListFragment in mode 1
 * fills the container. A keyword is published only when the search key is pressed or when the
 * field becomes empty. The state is published only when it changes. Text watching is attached in
 * onStart and detached in onStop, and the popup is built on first use and then reused.
 */
package com.zensavik.dia.module.researcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.lornerel.platform.yysrouter.RouterBean;

import popup.StatePopup;

import app.viewmodel.TaskViewModel;

import doctor.trial.DoctorTrialListFragment;

/**
 * 项目搜索
 */
public class DoctorTrialListSearchActivity extends BaseActivity {

    private TextView stateView;

    private EditText keywordView;
    private ImageView deleteButton;

    private StatePopup statePopup;
    private RadioGroup stateGroup;

    /**
     * Created in setViewData; the watcher and action handlers call it, so it must exist before any
     * text input arrives.
     */
    private TaskViewModel viewModel;

    private RouterBean routerBean;

    private String keyword = "";
    /**
     * Index 0 to 5 of the chosen state radio button; 0 covers rb_trial_state and any unmatched id.
     */
    private int selectedState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_trial_list_search;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
    }

    @Override
    public void initView() {
        super.initView();
        stateView = (TextView) findViewById(R.id.tv_trail_state);
        keywordView = (EditText) findViewById(R.id.et_key_word);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with removal in onStop, so the watcher is attached only while the screen is
        // started and never added twice.
        keywordView.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        keywordView.removeTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing alone never starts a search; clearing the field publishes the empty keyword
            // at once, so the filter resets without pressing search.
            keyword = s.toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                viewModel.setText(keyword);
                deleteButton.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void setListener() {
        super.setListener();
        // finishAfterTransition runs the shared-element transition in reverse, back to the list
        // screen's search field.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finishAfterTransition());

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which publishes the empty keyword and
                // hides this button.
                keywordView.setText("");
            }
        });

        stateView.setOnClickListener(this::onStateClick);

        keywordView.setOnEditorActionListener(this::onSearchAction);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_doctor_container, DoctorTrialListFragment.newInstance(routerBean, 1)).commit();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        keyword = keywordView.getText().toString().trim();
        // keyword is refreshed for any editor action, but only the search action publishes it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyBord();
            viewModel.setText(keyword);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    private void showStatePopup() {
        // Built once; later openings reuse the same view, radio group and listeners.
        if (statePopup == null) {
            View popupView = View.inflate(mContext, R.layout.trail_select_state_pop_layout, null);
            stateGroup = popupView.findViewById(R.id.rg_select_trial_state);
            stateGroup.setOnCheckedChangeListener(this::onStateChecked);
            popupView.setOnClickListener(this::onPopupClick);
            statePopup = StatePopup.with(mContext)
                    .setContentView(popupView)
                    .setOnDismissListener(this::onPopupDismiss)
                    .build();
        }
        // Re-checks the button for the current state each time the popup opens; checking a button
        // that is already checked fires no listener.
        if (selectedState == 0) {
            stateGroup.check(R.id.rb_trial_state);
        } else if (selectedState == 1) {
            stateGroup.check(R.id.rb_trial_state_1);
        } else if (selectedState == 2) {
            stateGroup.check(R.id.rb_trial_state_2);
        } else if (selectedState == 3) {
            stateGroup.check(R.id.rb_trial_state_3);
        } else if (selectedState == 4) {
            stateGroup.check(R.id.rb_trial_state_4);
        } else if (selectedState == 5) {
            stateGroup.check(R.id.rb_trial_state_5);
        }

        // The arrow points up while the popup is open, and onPopupDismiss turns it back down.
        updateStateArrow(true);

        hideSoftKeyBord();

        statePopup.showAsDropDown(stateView, 3, 1, 0, 10);

    }

    private void onStateChecked(RadioGroup group, int checkedId) {
        RadioButton checkedBtn = (RadioButton) group.findViewById(checkedId);
        stateView.setText(checkedBtn.getText());
        // Maps the radio id to a state index, e.g. rb_trial_state_3 gives 3; any other id,
        // including rb_trial_state, gives 0.
        int state = 0;
        if (checkedId == R.id.rb_trial_state_1) {
            state = 1;
        } else if (checkedId == R.id.rb_trial_state_2) {
            state = 2;
        } else if (checkedId == R.id.rb_trial_state_3) {
            state = 3;
        } else if (checkedId == R.id.rb_trial_state_4) {
            state = 4;
        } else if (checkedId == R.id.rb_trial_state_5) {
            state = 5;
        }
        // Publishing only on a change skips a reload for the same state, e.g. picking 3 again
        // while 3 is selected sends nothing.
        if (selectedState != state) {
            viewModel.setNumber(state);
        }
        selectedState = state;
        // Closing here also runs the dismiss listener, which restores the down arrow.
        statePopup.dismiss();
    }

    /**
     * A tap on the popup's root view closes it without changing the state.
     */
    private void onPopupClick(View v) {
        statePopup.dismiss();
    }

    private void onPopupDismiss() {
        updateStateArrow(false);
    }

    private void onStateClick(View v) {
        showStatePopup();
    }

    /**
     * 根据弹出菜单的显示状态更新三角形
     */
    private void updateStateArrow(boolean isOpen) {
        if (isOpen) {
            stateView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this,
                    R.mipmap.trial_triangle_up), null);
        } else {
            stateView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this,
                    R.mipmap.trial_triangle_down), null);
        }
    }
}
