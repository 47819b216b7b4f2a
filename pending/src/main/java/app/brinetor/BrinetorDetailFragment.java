package app.brinetor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.module.tools.brinetor.bean.BrinetorDetailBean;

import app.teltalor.BrinetorViewModel;

/**
 * Shows one BRINETOR term in the language passed as an argument. Only "cn", "en" and "jp" fill the
 * views; any other value leaves them unchanged. A switch on a null language throws
 * NullPointerException, so the argument must be set.
 */
public class BrinetorDetailFragment extends BaseFragment {

    private String language;
    private String toolCode;

    private TextView nameLanguageLabel;
    private TextView termNameView;
    private TextView definitionLanguageLabel;
    private TextView definitionView;
    private TextView seeMoreView;
    private TextView gradeOneView;
    private TextView gradeTwoView;
    private TextView gradeThreeView;
    private TextView gradeFourView;
    private TextView gradeFiveView;
    private TextView meddraCodeView;
    private TextView meddraCodeLabel;

    /**
     * Whether the definition is shown in full. It starts collapsed and changes only through the
     * "see more" toggle.
     */
    private boolean expanded;

    public BrinetorDetailFragment() {
        expanded = false;
    }

    /**
     * Only the exact code "BRINETOR5" matches. A null or differently cased toolCode gives false.
     */
    private boolean isBrinetor5() {
        return TextUtils.equals(toolCode, "BRINETOR5");
    }

    /**
     * Must run after layout, because getLineCount() is 0 before the text is laid out. The 3-line
     * limit here must match the collapsed limit in onSeeMoreClicked.
     */
    private void limitDefinitionLines() {
        if (definitionView.getLineCount() > 3) {
            definitionView.setMaxLines(3);
            seeMoreView.setVisibility(View.VISIBLE);
        } else {
            seeMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Flips between the full definition and the 3-line view. The arrow icon and the label text are
     * both updated from the new state.
     */
    private void onSeeMoreClicked(View v) {
        expanded = !expanded;

        if (expanded) {
            definitionView.setMaxLines(Integer.MAX_VALUE);
            seeMoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.brinetor_arrow_up, 0);
        } else {
            definitionView.setMaxLines(3);
            seeMoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.brinetor_arrow_down, 0);
        }
        updateSeeMoreText();
    }

    /**
     * These argument keys must match the ones read in readArguments.
     */
    public static BrinetorDetailFragment newInstance(String language, String toolCode) {
        Bundle args = new Bundle();
        BrinetorDetailFragment fragment = new BrinetorDetailFragment();
        args.putString("language", language);
        args.putString("toolCode", toolCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bean is ignored. The MedDRA code is the same in every language; only the term,
     * definition and grades have language variants.
     */
    private void showDetail(BrinetorDetailBean brinetorDetailBean) {
        if (brinetorDetailBean != null) {
            switch (language) {
                case "cn":
                    termNameView.setText(brinetorDetailBean.termCn);
                    definitionView.setText(brinetorDetailBean.termDefinitionCn);
                    gradeOneView.setText(brinetorDetailBean.gradeCn1);
                    gradeTwoView.setText(brinetorDetailBean.gradeCn2);
                    gradeThreeView.setText(brinetorDetailBean.gradeCn3);
                    gradeFourView.setText(brinetorDetailBean.gradeCn4);
                    gradeFiveView.setText(brinetorDetailBean.gradeCn5);
                    meddraCodeView.setText(brinetorDetailBean.meddraCode);
                    break;
                case "en":
                    termNameView.setText(brinetorDetailBean.termEn);
                    definitionView.setText(brinetorDetailBean.termDefinitionEn);
                    gradeOneView.setText(brinetorDetailBean.gradeEn1);
                    gradeTwoView.setText(brinetorDetailBean.gradeEn2);
                    gradeThreeView.setText(brinetorDetailBean.gradeEn3);
                    gradeFourView.setText(brinetorDetailBean.gradeEn4);
                    gradeFiveView.setText(brinetorDetailBean.gradeEn5);
                    meddraCodeView.setText(brinetorDetailBean.meddraCode);
                    break;
                case "jp":
                    termNameView.setText(brinetorDetailBean.termJp);
                    definitionView.setText(brinetorDetailBean.termDefinitionJp);
                    gradeOneView.setText(brinetorDetailBean.gradeJp1);
                    gradeTwoView.setText(brinetorDetailBean.gradeJp2);
                    gradeThreeView.setText(brinetorDetailBean.gradeJp3);
                    gradeFourView.setText(brinetorDetailBean.gradeJp4);
                    gradeFiveView.setText(brinetorDetailBean.gradeJp5);
                    meddraCodeView.setText(brinetorDetailBean.meddraCode);
                    break;
            }
            // the line count is only known once the text has been laid out
            definitionView.post(this::limitDefinitionLines);
            // Label text depends only on language and expanded, not on layout, so it can be set
            // right away.
            updateSeeMoreText();
        }
    }

    /**
     * For an unknown language the current label text is kept.
     */
    private void updateSeeMoreText() {
        if (expanded) {
            switch (language) {
                case "cn":
                    seeMoreView.setText("折叠");
                    break;
                case "en":
                    seeMoreView.setText("fold");
                    break;
                case "jp":
                    seeMoreView.setText("折りたたみする");
                    break;
                default:
                    break;
            }
        } else {
            switch (language) {
                case "cn":
                    seeMoreView.setText("查看更多");
                    break;
                case "en":
                    seeMoreView.setText("more");
                    break;
                case "jp":
                    seeMoreView.setText("詳細を調べる");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brinetor_detail;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        language = bundle.getString("language");
        toolCode = bundle.getString("toolCode");
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        nameLanguageLabel = (TextView) view.findViewById(R.ResourceIds.tv_name_language);
        termNameView = (TextView) view.findViewById(R.ResourceIds.tv_name);
        definitionView = (TextView) view.findViewById(R.ResourceIds.tv_definition);
        definitionLanguageLabel = (TextView) view.findViewById(R.ResourceIds.tv_definition_language);
        gradeOneView = (TextView) view.findViewById(R.ResourceIds.tv_grade_1);
        gradeTwoView = (TextView) view.findViewById(R.ResourceIds.tv_grade_2);
        gradeThreeView = (TextView) view.findViewById(R.ResourceIds.tv_grade_3);
        gradeFourView = (TextView) view.findViewById(R.ResourceIds.tv_grade_4);
        gradeFiveView = (TextView) view.findViewById(R.ResourceIds.tv_grade_5);
        seeMoreView = (TextView) view.findViewById(R.ResourceIds.tv_see_more);
        meddraCodeView = (TextView) view.findViewById(R.ResourceIds.tv_code);
        meddraCodeLabel = (TextView) view.findViewById(R.ResourceIds.tv_code_label);
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        seeMoreView.setOnClickListener(this::onSeeMoreClicked);
    }

    @Override
    public void loadData() {
        super.loadData();
        // BRINETOR5 terms get a plain "MedDRA Code" label; every other tool code gets the "MedDRA
        // v12.0 Code" label.
        if (isBrinetor5()) {
            meddraCodeLabel.setText("MedDRA Code");
        } else {
            meddraCodeLabel.setText("MedDRA v12.0 Code");
        }

        switch (language) {
            case "cn":
                nameLanguageLabel.setText("名称");
                definitionLanguageLabel.setText("定义");
                break;
            case "en":
                nameLanguageLabel.setText("Name");
                definitionLanguageLabel.setText("Definition");
                break;
            case "jp":
                nameLanguageLabel.setText("名称");
                definitionLanguageLabel.setText("定義【注釈】");
                break;
            default:
                break;
        }
        // The ViewModel is scoped to the activity, so it is shared with other fragments of that
        // activity, such as the list. The observer is tied to the activity's lifecycle rather than
        // this fragment's.
        if (getActivity() != null) {
            new ViewModelProvider(requireActivity()).
                    get(BrinetorViewModel.class)
                    .getDetailData()
                    .observe(getActivity(), this::showDetail);
        }
    }

}
