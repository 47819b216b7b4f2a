/*
 * Adds or edits a single visit rule, made of a number, a baseline interval with its unit, and a
 * visit window with its category. It runs in two modes. If a project arrives in the intent, a
 * saved form updates that project's rule list, the whole list is sent to the server as JSON, and
 * the server's project is returned as the activity result. Without a project, the edited rule and
 * its position are returned to the caller with no network call. The four interval fields act as
 * one input: focusing one clears the others, and saving takes the first filled field to choose the
 * unit.
 */
package com.zensavik.module.project.projectRule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.projectAdd.ProjectRuleBean;
import com.zensavik.module.project.projectList.ProjectBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;

import java.util.ArrayList;

public class ProjectRuleActivity extends BaseSwipeBackActivity {
    private ProjectBean mProject;
    /**
     * Either passed in directly as "project_rule", taken from mProject.rules at mPosition, or
     * created on save for a new rule.
     */
    private ProjectRuleBean mProjectRule;
    private ProjectPresenter mPresenter;

    private EditText mNumber;
    private EditText mBaselineIntervalCategoryDay;
    private EditText mBaselineIntervalCategoryWeek;
    private EditText mBaselineIntervalCategoryMonth;
    private EditText mBaselineIntervalCategoryYear;

    private EditText mVisitWindow;
    private RadioGroup mVisitWindowCategory;

    private Boolean mSaveStatus = false;

    /**
     * Filled in onCreate in the order day, week, month, year. This order must match
     * mBaselineIntervalCategoryArray, because a field's index selects the unit string.
     */
    private ArrayList<EditText> mBaselineIntervalArrayEditText = new ArrayList<>();
    /**
     * The unit strings stored in baseline_interval_category, indexed the same way as the interval
     * fields.
     */
    private ArrayList<String> mBaselineIntervalCategoryArray = new ArrayList<String>() {
        {
            add("day");
            add("week");
            add("month");
            add("year");
        }
    };

    /**
     * -1 means a new rule is being added. Any other value is the index of the rule being edited,
     * and it also chooses the title text.
     */
    private int mPosition = -1;

    /**
     * Passed to setResult as the result code on both return paths, not as a request code.
     */
    public static int REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_rule);
        
        Bundle bundle = this.getIntent().getExtras();
        // Both values are optional. Their presence decides whether saving goes to the server or
        // only returns the rule to the caller.
        this.mProject = (ProjectBean) this.getIntent().getSerializableExtra("project");
        this.mProjectRule = (ProjectRuleBean) this.getIntent().getSerializableExtra("project_rule");

        if (bundle != null && bundle.containsKey("position")) {
            this.mPosition = bundle.getInt("position");
        }

        TextView titleBarText = (TextView) this.findViewById(R.id.title_bar_text);
        if (this.mPosition == -1) {
            titleBarText.setText("添加访视");
        } else {
            titleBarText.setText("编辑访视");
        }
        mPresenter = new ProjectPresenter(this);

        this.mNumber = (EditText) this.findViewById(R.id.number);

        this.mBaselineIntervalCategoryDay = (EditText) this.findViewById(R.id.baseline_interval_category_day);
        this.mBaselineIntervalCategoryWeek = (EditText) this.findViewById(R.id.baseline_interval_category_week);
        this.mBaselineIntervalCategoryMonth = (EditText) this.findViewById(R.id.baseline_interval_category_month);
        this.mBaselineIntervalCategoryYear = (EditText) this.findViewById(R.id.baseline_interval_category_year);

        this.mBaselineIntervalArrayEditText.add(this.mBaselineIntervalCategoryDay);
        this.mBaselineIntervalArrayEditText.add(this.mBaselineIntervalCategoryWeek);
        this.mBaselineIntervalArrayEditText.add(this.mBaselineIntervalCategoryMonth);
        this.mBaselineIntervalArrayEditText.add(this.mBaselineIntervalCategoryYear);

        // Each field's tag holds its index, which changeBaselineIntervalCategory compares against.
        // Gaining focus clears the other three fields, so usually only one of them holds a value.
        for (int i = 0; i < this.mBaselineIntervalArrayEditText.size(); i++) {
            EditText _editText = this.mBaselineIntervalArrayEditText.get(i);
            _editText.setTag(i);

            final int finalI = i;
            _editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        changeBaselineIntervalCategory(finalI);
                    }
                }
            });
        }


        this.mVisitWindow = (EditText) this.findViewById(R.id.visit_window);
        this.mVisitWindowCategory = (RadioGroup) this.findViewById(R.id.visit_window_category);

        // Because && binds tighter than ||, the form is prefilled when a rule was passed in, or
        // when a project and an edit position were both given. In the second case the rule is the
        // object held in mProject.rules itself.
        if (this.mProject != null && this.mPosition != -1 || this.mProjectRule != null) {
            if (this.mProjectRule == null) {
                this.mProjectRule = this.mProject.rules.get(this.mPosition);
            }

            this.mNumber.setText(this.mProjectRule.number);
            this.mVisitWindow.setText(this.mProjectRule.visit_window + "");

            EditText _selectedBaselineIntervalCategory;
            // Any unit other than day, week or month falls through to the year field.
            if (this.mProjectRule.baseline_interval_category.equals("day")) {
                _selectedBaselineIntervalCategory = this.mBaselineIntervalCategoryDay;
            } else if (this.mProjectRule.baseline_interval_category.equals("week")) {
                _selectedBaselineIntervalCategory = this.mBaselineIntervalCategoryWeek;
            } else if (this.mProjectRule.baseline_interval_category.equals("month")) {
                _selectedBaselineIntervalCategory = this.mBaselineIntervalCategoryMonth;
            } else {
                _selectedBaselineIntervalCategory = this.mBaselineIntervalCategoryYear;
            }
            // Only the field for the stored unit gets the interval, so the other three start
            // empty.
            _selectedBaselineIntervalCategory.setText(this.mProjectRule.baseline_interval + "");

            // 根据访视窗类型选中对应的单选按钮
            if (this.mProjectRule.visit_window_category == 1) {
                RadioButton radioButton = (RadioButton) this.findViewById(R.id.visit_window_category_1);
                radioButton.setChecked(true);
            } else if (this.mProjectRule.visit_window_category == 2) {
                RadioButton radioButton = (RadioButton) this.findViewById(R.id.visit_window_category_1);
                radioButton.setChecked(false);

                radioButton = (RadioButton) this.findViewById(R.id.visit_window_category_2);
                radioButton.setChecked(true);
            } else if (this.mProjectRule.visit_window_category == 3) {
                RadioButton radioButton = (RadioButton) this.findViewById(R.id.visit_window_category_1);
                radioButton.setChecked(false);

                radioButton = (RadioButton) this.findViewById(R.id.visit_window_category_3);
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * Clears every interval field whose tag differs from the given index, leaving only the field
     * that was just focused.
     */
    public void changeBaselineIntervalCategory(int except) {
        for (int i = 0; i < this.mBaselineIntervalArrayEditText.size(); i++) {
            EditText _editText = this.mBaselineIntervalArrayEditText.get(i);

            if ((int)_editText.getTag() != except) {
                _editText.setText("");
            }
        }
    }

    /**
     * Validates number, interval and visit window in turn, stopping at the first invalid value
     * with a HUD message. It then writes the values into the rule and either saves through the
     * server or returns the rule.
     */
    public void clickSave(View v) {
        String number = this.mNumber.getText().toString().trim();
        if (number.length() == 0) {
            ProgressHUD.show(this, "访视编号不能为空");
            return;
        }

        if (!Tool.isNumeric(number)) {
            ProgressHUD.show(this, "项目编号只能为数字");
            return;
        }

        String baselineInterval = "";
        String baselineIntervalCategory = "";
        int editTextIndex = -1;
        // Takes the first non-empty field in day, week, month, year order. For example, if only
        // the week field holds "2", baselineInterval is "2", editTextIndex is 1, and the unit
        // becomes "week".
        for (int i = 0; i < this.mBaselineIntervalArrayEditText.size(); i++) {
            EditText _editText = this.mBaselineIntervalArrayEditText.get(i);
            String _baselineInterval = _editText.getText().toString().trim();

            if (!_baselineInterval.isEmpty()) {
                baselineInterval = _baselineInterval;
                editTextIndex = i;
                break;
            }
        }

        if (baselineInterval.isEmpty()) {
            ProgressHUD.show(ProjectRuleActivity.this, "距离基线/随机日期不能为空");
            return;
        }

        if (!Tool.isNumeric(baselineInterval)) {
            ProgressHUD.show(ProjectRuleActivity.this, "距离基线/随机日期只能为数字");
            return;
        }

        // Reached only when some field was non-empty, so editTextIndex is a valid index at this
        // point.
        baselineIntervalCategory = this.mBaselineIntervalCategoryArray.get(editTextIndex);
        String visitWindow = this.mVisitWindow.getText().toString().trim();
        if (visitWindow.length() == 0) {
            ProgressHUD.show(this, "访视窗不能为空");
            return;
        }

        if (!Tool.isNumeric(visitWindow)) {
            ProgressHUD.show(this, "访视窗只能为数字");
            return;
        }

        // Expects a checked button in the group. That button's string tag holds the numeric
        // category that is parsed below.
        RadioButton radioButton = (RadioButton) this.findViewById(this.mVisitWindowCategory.getCheckedRadioButtonId());
        String visitWindowCategory = (String)radioButton.getTag();

        // A new rule carries rule_id 0.
        if (this.mProjectRule == null) {
            this.mProjectRule = new ProjectRuleBean();
            this.mProjectRule.rule_id = 0;
        }

        this.mProjectRule.number = number;
        this.mProjectRule.baseline_interval = Integer.valueOf(baselineInterval);
        this.mProjectRule.baseline_interval_category = baselineIntervalCategory;
        this.mProjectRule.visit_window = Integer.valueOf(visitWindow);
        this.mProjectRule.visit_window_category = Integer.valueOf(visitWindowCategory);

        // A new rule is inserted at the head of the project's list before the save. When editing a
        // rule taken from that list, the assignments above have already changed the entry in
        // place.
        if (this.mProject != null) {
            if (this.mPosition == -1) {
                this.mProject.rules.add(0, this.mProjectRule);
            }

            this.save();
        } else {
            // Reuses the launching intent as the result, carrying the rule and its position (-1
            // for new) so the caller can insert or replace it in its own list.
            Intent intent = this.getIntent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("project_rule", this.mProjectRule);
            mBundle.putInt("position", this.mPosition);

            intent.putExtras(mBundle);
            this.setResult(this.REQUEST_CODE, intent);
            this.clickFinish(null);
        }
    }

    /**
     * Sends the complete rule list, serialized with Gson, together with the project's id and name.
     * The server therefore receives every rule, not just the one edited here.
     */
    public void save() {
        Gson gson = new Gson();
        String ruleJson = gson.toJson(this.mProject.rules);

        this.mPresenter.projectAdd(this.mProject.project_id, this.mProject.name, ruleJson, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ProjectRuleActivity.this);
            }

            @Override
            public void onProjectAddSuccess(ProjectBean project, IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    // 仅撤销新添加的访视，编辑中的访视保留在列表中
                    if (ProjectRuleActivity.this.mPosition == -1) {
                        ProjectRuleActivity.this.mProject.rules.remove(ProjectRuleActivity.this.mProjectRule);
                    }
                    ProgressHUD.show(ProjectRuleActivity.this, msg.message);
                } else {
                    // The project returned by the server replaces the local copy, and that copy is
                    // what the caller receives under "project".
                    ProjectRuleActivity.this.mProject = project;

                    Intent intent = ProjectRuleActivity.this.getIntent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("project", ProjectRuleActivity.this.mProject);

                    intent.putExtras(mBundle);
                    ProjectRuleActivity.this.setResult(ProjectRuleActivity.this.REQUEST_CODE, intent);
                    ProjectRuleActivity.this.clickFinish(null);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
                // Takes the just-inserted new rule back out of the list after a failed request, so
                // an unsaved rule doesn't stay in mProject. An edited rule keeps its changed
                // values.
                if (ProjectRuleActivity.this.mPosition == -1) {
                    ProjectRuleActivity.this.mProject.rules.remove(ProjectRuleActivity.this.mProjectRule);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Closes the screen without setting a result. The save paths set one before they call this.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
