/*
 * Displays one BRINETOR term's detail in the language given by the fragment arguments, fed by the
 * detail LiveData of the activity-scoped BrinetorViewModel. readArguments stores language and tool
 * code, initViews binds the text views, setListeners hooks up the see-more toggle, and initData
 * sets the fixed labels and starts observing. Each emitted detail goes through showDetail, which
 * fills the views and posts a line-count check that collapses long definitions to three lines. The
 * expanded flag is shared by the click handler and updateSeeMoreText, so the toggle label and the
 * arrow icon always follow the same state. Views must be bound before observing starts, since
 * showDetail writes to them.
 */
package app.brinetor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORDetailBean;

import app.teltalor.BrinetorViewModel;

/**
 * Shows one BRINETOR term in the language passed as an argument. Only "cn", "en" and "jp" fill the
 * views; any other value leaves them unchanged. A switch on a null language throws
 * NullPointerException, so the argument must be set.
 */
public class BrinetorDetailFragment extends BaseFragment {

    /**
     * Selects both the localized getters in showDetail and the fixed label strings; only "cn",
     * "en" and "jp" produce text.
     */
    private String language;
    /**
     * Read only by isBrinetor5, which decides the MedDRA label.
     */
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
     * True while the definition shows all its lines; flipped on each see-more tap and kept across
     * later detail updates.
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
     * Works only after layout, because getLineCount depends on it. A five-line definition is cut
     * to three lines and the toggle is shown; a two-line one leaves the toggle hidden.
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
     * Expanding lifts the limit to Integer.MAX_VALUE and shows the up arrow; collapsing restores
     * three lines and the down arrow. The icon goes on the end side. The label is refreshed
     * afterwards so it names the action the next tap will do.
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
     * The keys "language" and "toolCode" must match the ones readArguments reads back.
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
     * A null detail is ignored, so the views keep whatever they showed before. The MedDRA code is
     * shared by every language; only the name, definition and five grades have localized variants.
     */
    private void showDetail(BRINETORDetailBean brinetorDetailBean) {
        if (brinetorDetailBean != null) {
            switch (language) {
                case "cn":
                    termNameView.setText(brinetorDetailBean.getTermCn());
                    definitionView.setText(brinetorDetailBean.getTermDefinitionCn());
                    gradeOneView.setText(brinetorDetailBean.getGradeCn1());
                    gradeTwoView.setText(brinetorDetailBean.getGradeCn2());
                    gradeThreeView.setText(brinetorDetailBean.getGradeCn3());
                    gradeFourView.setText(brinetorDetailBean.getGradeCn4());
                    gradeFiveView.setText(brinetorDetailBean.getGradeCn5());
                    meddraCodeView.setText(brinetorDetailBean.getMeddraCode());
                    break;
                case "en":
                    termNameView.setText(brinetorDetailBean.getTermEn());
                    definitionView.setText(brinetorDetailBean.getTermDefinitionEn());
                    gradeOneView.setText(brinetorDetailBean.getGradeEn1());
                    gradeTwoView.setText(brinetorDetailBean.getGradeEn2());
                    gradeThreeView.setText(brinetorDetailBean.getGradeEn3());
                    gradeFourView.setText(brinetorDetailBean.getGradeEn4());
                    gradeFiveView.setText(brinetorDetailBean.getGradeEn5());
                    meddraCodeView.setText(brinetorDetailBean.getMeddraCode());
                    break;
                case "jp":
                    termNameView.setText(brinetorDetailBean.getTermJp());
                    definitionView.setText(brinetorDetailBean.getTermDefinitionJp());
                    gradeOneView.setText(brinetorDetailBean.getGradeJp1());
                    gradeTwoView.setText(brinetorDetailBean.getGradeJp2());
                    gradeThreeView.setText(brinetorDetailBean.getGradeJp3());
                    gradeFourView.setText(brinetorDetailBean.getGradeJp4());
                    gradeFiveView.setText(brinetorDetailBean.getGradeJp5());
                    meddraCodeView.setText(brinetorDetailBean.getMeddraCode());
                    break;
            }
            // the line count is only known once the text has been laid out
            definitionView.post(this::limitDefinitionLines);
            // The label is set right away for the current expanded state, while showing or hiding
            // the toggle waits for the posted layout check.
            updateSeeMoreText();
        }
    }

    /**
     * Picks "fold"-style text when expanded and "more"-style text when collapsed. A language
     * outside the three cases leaves the label unchanged.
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
        // The casts assume these ids are TextViews in fragment_brinetor_detail; a different view
        // type there would throw ClassCastException.
        nameLanguageLabel = (TextView) view.findViewById(R.id.tv_name_language);
        termNameView = (TextView) view.findViewById(R.id.tv_name);
        definitionView = (TextView) view.findViewById(R.id.tv_definition);
        definitionLanguageLabel = (TextView) view.findViewById(R.id.tv_definition_language);
        gradeOneView = (TextView) view.findViewById(R.id.tv_grade_1);
        gradeTwoView = (TextView) view.findViewById(R.id.tv_grade_2);
        gradeThreeView = (TextView) view.findViewById(R.id.tv_grade_3);
        gradeFourView = (TextView) view.findViewById(R.id.tv_grade_4);
        gradeFiveView = (TextView) view.findViewById(R.id.tv_grade_5);
        seeMoreView = (TextView) view.findViewById(R.id.tv_see_more);
        meddraCodeView = (TextView) view.findViewById(R.id.tv_code);
        meddraCodeLabel = (TextView) view.findViewById(R.id.tv_code_label);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        // seeMoreView is assigned in initViews, so that must run first or this call throws
        // NullPointerException.
        seeMoreView.setOnClickListener(this::onSeeMoreClicked);
    }

    @Override
    public void initData() {
        super.initData();
        // BRINETOR5 terms get a plain "MedDRA Code" label; every other tool code gets the "MedDRA
        // v12.0 Code" label.
        if (isBrinetor5()) {
            meddraCodeLabel.setText("MedDRA Code");
        } else {
            meddraCodeLabel.setText("MedDRA v12.0 Code");
        }

        // Chinese and Japanese share the same name label and differ only in the definition label;
        // any other language keeps the layout's default text.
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
        // activity, such as the list. The observer is tied to this fragment's view lifecycle.
        if (getActivity() != null) {
            // LiveData hands the latest stored detail to a new active observer, so a term selected
            // before this view existed is still shown.
            new ViewModelProvider(requireActivity()).
                    get(BrinetorViewModel.class)
                    .getDetailLiveData()
                    .observe(getViewLifecycleOwner(), this::showDetail);
        }
    }

}
