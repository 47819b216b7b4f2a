/*
 * Shows a resume as a basic-info widget above four ListViews, one per section, and opens
 * MyResumeEditActivity to edit an entry or add a new one. setViewData gives each ListView a header
 * and an adapter over one of the four mutable lists, then observes ResumeViewModel.detailResult.
 * onStart asks the view model to load the detail, and bindResumeDetail copies each result into
 * mUserBasicInfo and the lists. The click listeners read those same fields, so they act on the
 * most recently bound data.
 */
package com.zensavik.dia.resume

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.resource2.DrawableIds
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.resume.binding.MyResumeDetailBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.resume.ResumeBasicInfoBean
import com.zensavik.dia.common.bean.resume.ResumeDetailBean
import com.zensavik.dia.common.bean.resume.ResumeEduBean
import com.zensavik.dia.common.bean.resume.ResumeSkillBean
import com.zensavik.dia.common.bean.resume.ResumeTrialBean
import com.zensavik.dia.common.bean.resume.ResumeWorkBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import resume.adapter.ResumeEduAdapter
import resume.adapter.ResumeSkillAdapter
import resume.adapter.ResumeTrialAdapter
import resume.adapter.ResumeWorkAdapter
import viewmodel.ResumeViewModel
import java.io.Serializable

class MyResumeDetailActivity : BaseActivityUseKotlin() {
    /**
     * Scoped to this activity by viewModels(), so the instance and its detailResult survive
     * configuration changes.
     */
    private val mViewModel by viewModels<ResumeViewModel>()
    private lateinit var binding: MyResumeDetailBinding

    /**
     * Backing lists for the four adapters; only bindResumeDetail fills them, and the item click
     * listeners read them with positions offset by one for the header.
     */
    private val mWorkList: MutableList<ResumeWorkBean> = mutableListOf()
    private val mTrialList: MutableList<ResumeTrialBean> = mutableListOf()
    private val mEduList: MutableList<ResumeEduBean> = mutableListOf()
    private val mSkillList: MutableList<ResumeSkillBean> = mutableListOf()
    private lateinit var mWorkListAdapter: ResumeWorkAdapter
    private lateinit var mTrialListAdapter: ResumeTrialAdapter
    private lateinit var mEduListAdapter: ResumeEduAdapter
    private lateinit var mSkillListAdapter: ResumeSkillAdapter
    /**
     * Null until a result with userResume arrives; passed as-is to the basic-info editor, where a
     * null entry starts it with no existing entry.
     */
    private var mUserBasicInfo: ResumeBasicInfoBean? = null

    private fun startEditActivity(type: String, entry: Serializable?) {
        MyResumeEditActivity.start(mContext, type, entry)
    }

    /**
     * Sets the two layouts to opposite visibilities so only one shows at a time; true shows only
     * the empty layout.
     */
    private fun showEmptyState(b: Boolean) {
        binding.apply {
            emptyViewLayout.visibility = if (b) View.VISIBLE else View.GONE
            contentLayout.visibility = if (b) View.GONE else View.VISIBLE
        }
    }

    private fun refreshBasicInfoView() {
        binding.basicInfoWidget.setViewData(mUserBasicInfo)
    }

    /**
     * Null data and data whose userResume is null are treated alike: only the empty state is
     * shown, and the lists keep whatever they held before, hidden behind it.
     */
    private fun bindResumeDetail(data: ResumeDetailBean?) {
        if (data?.userResume == null) {
            showEmptyState(true)
            return
        }
        showEmptyState(false)
        mUserBasicInfo = data.userResume
        refreshBasicInfoView()

        // Each section is cleared and refilled in place, then its adapter notified; a null section
        // in the result leaves that list empty rather than keeping stale rows.
        mWorkList.clear()
        data.resumeWorkings?.let { mWorkList.addAll(it) }
        mWorkListAdapter.notifyDataSetChanged()

        mTrialList.clear()
        data.resumeTrials?.let { mTrialList.addAll(it) }
        mTrialListAdapter.notifyDataSetChanged()

        mEduList.clear()
        data.resumeEdus?.let { mEduList.addAll(it) }
        mEduListAdapter.notifyDataSetChanged()

        mSkillList.clear()
        data.resumeSkills?.let { mSkillList.addAll(it) }
        mSkillListAdapter.notifyDataSetChanged()
    }

    override fun getLayoutView(): View {
        binding = MyResumeDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs each time the activity comes to the foreground, including after the editor closes, so
     * the detail is reloaded on return.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.loadDetail()
    }

    override fun setListener() {
        super.setListener()
        binding.basicInfoWidget.let { view ->
            view.setOnClickListener {
                // The view stays unclickable for 600 ms so a quick second tap cannot open a second
                // editor; postDelayed then re-enables it.
                view.isClickable = false
                startEditActivity("basic", mUserBasicInfo)
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        binding.perfectResumeImage.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                startEditActivity("basic", mUserBasicInfo)
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        // Position 0 is the list header, which opens an empty editor
        binding.workExperienceList.let { container ->
            container.setOnItemClickListener { _, _, position, _ ->
                if (position > 0) {
                    // Item rows start at position 1: tapping position 3 opens the editor with
                    // mWorkList[2].
                    val bean = mWorkList[position - 1]
                    startEditActivity("work", bean)
                } else {
                    startEditActivity("work", null)
                }
            }
        }

        binding.trailExperienceList.let { container ->
            container.setOnItemClickListener { _, _, position, _ ->
                if (position > 0) {
                    val bean = mTrialList[position - 1]
                    startEditActivity("trial", bean)
                } else {
                    startEditActivity("trial", null)
                }
            }
        }

        binding.learnExperienceList.let { container ->
            container.setOnItemClickListener { _, _, position, _ ->
                if (position > 0) {
                    val bean = mEduList[position - 1]
                    startEditActivity("edu", bean)
                } else {
                    startEditActivity("edu", null)
                }
            }
        }

        binding.skillCertificateList.let { container ->
            container.setOnItemClickListener { _, _, position, _ ->
                if (position > 0) {
                    // The type strings passed here must match the branches in
                    // MyResumeEditActivity.initView, or the editor opens with no fragment.
                    val bean = mSkillList[position - 1]
                    startEditActivity("skill", bean)
                } else {
                    startEditActivity("skill", null)
                }
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        // Each section gets a header from the same layout with its own text and start icon. The
        // header is added before the adapter is set, as older ListView versions require, and it
        // becomes position 0.
        View.inflate(mContext, LayoutIds.my_resume_item_header, null).apply {
            val textView = findViewById<TextView>(ResourceIds.tv_item_name)
            textView.text = "既往工作经历"
            textView.run { setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_yys_resume_user_work_experience, 0, 0, 0) }
            binding.workExperienceList.addHeaderView(this)
            // The adapter is built over mWorkList itself, so bindResumeDetail updates it by
            // mutating that list and calling notifyDataSetChanged.
            mWorkListAdapter = ResumeWorkAdapter(mContext, mWorkList)
            binding.workExperienceList.adapter = mWorkListAdapter
        }
        View.inflate(mContext, LayoutIds.my_resume_item_header, null).apply {
            val textView = findViewById<TextView>(ResourceIds.tv_item_name)
            textView.text = "临床研究相关经历"
            textView.run { setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_yys_resume_user_trial_experience, 0, 0, 0) }
            binding.trailExperienceList.addHeaderView(this)
            mTrialListAdapter = ResumeTrialAdapter(mContext, mTrialList)
            binding.trailExperienceList.adapter = mTrialListAdapter
        }
        View.inflate(mContext, LayoutIds.my_resume_item_header, null).apply {
            val textView = findViewById<TextView>(ResourceIds.tv_item_name)
            textView.text = "教育培训经历"
            textView.run { setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_yys_resume_user_edu_experience, 0, 0, 0) }
            binding.learnExperienceList.addHeaderView(this)
            mEduListAdapter = ResumeEduAdapter(mContext, mEduList)
            binding.learnExperienceList.adapter = mEduListAdapter
        }
        View.inflate(mContext, LayoutIds.my_resume_item_header, null).apply {
            val textView = findViewById<TextView>(ResourceIds.tv_item_name)
            textView.text = "技能证书"
            textView.run { setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_yys_resume_user_skill, 0, 0, 0) }
            binding.skillCertificateList.addHeaderView(this)
            mSkillListAdapter = ResumeSkillAdapter(mContext, mSkillList)
            binding.skillCertificateList.adapter = mSkillListAdapter
        }

        // Registered after all four adapters exist, since bindResumeDetail calls each of them. A
        // null result, or a status other than ERROR and SUCCESS, leaves the screen unchanged.
        mViewModel.detailResult.observe(this) { result ->
            result ?: return@observe
            when (result.status) {
                LoadDataStatus.ERROR -> {
                    bindResumeDetail(null)
                }
                LoadDataStatus.SUCCESS -> {
                    bindResumeDetail(result.data)
                }
                else -> {}
            }
        }
    }
}
