/*
 * Collects a course rating from four score widgets plus a text comment of at most 200 characters,
 * and submits it through CommentReplyViewModel. Each score callback and each text change re-checks
 * whether the submit button should be enabled. submitData runs its own checks before calling the
 * view model, and the observed result either closes the screen with RESULT_OK or shows the error
 * message. The text watcher and the layout listener are attached in onResume and detached in
 * onPause. While attached, the layout listener scrolls the form when the keyboard height changes.
 */
package com.zensavik.dia.train.course.appraise

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.activity.viewModels
import app.course.binding.CourseEvaluateWriteBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import viewmodel.CommentReplyViewModel
import keyboard.KeyboardHelper

/**
 * Holds the rating form for one course, whose id comes from the launching intent.
 */
class TrainCourseEvaluateWriteActivity : BaseActivityUseKotlin() {

    /**
     * Created in setListener and attached or detached with the activity's resume and pause, so
     * edits only update the counter while the screen is in the foreground.
     */
    private var contentWatcher: TextWatcher? = null
    private lateinit var binding: CourseEvaluateWriteBinding
    private val vm: CommentReplyViewModel by viewModels()

    /**
     * 课程id
     */
    private var courseId = ""


    /**
     * 设置提交评论button可点击状态
     */
    private fun setSubmitBtnEnable() {
        // The button is enabled only when all four scores are non-zero; comment length is checked
        // later, in submitData.
        val courseScore = binding.courseEvaluateStarWidget.score
        val score1 = binding.courseEvaluate1.score
        val score2 = binding.courseEvaluate2.score
        val score3 = binding.courseEvaluate3.score

        if (courseScore == 0 || score1 == 0 || score2 == 0 || score3 == 0) {
            binding.btnWriteCourseComment.isEnabled = false
        } else {
            binding.btnWriteCourseComment.isEnabled = true
        }
    }

    /**
     * Writes the counter as "n/200", for example "37/200"; with no argument it shows "0/200".
     */
    private fun updateCharCount(len1: Int = 0) {
        binding.tvInputCount.text = "${len1}/200"
    }

    /**
     * 提交课程信息
     */
    private fun submitData() {
        // Checks run in order: course score first, then the three learning scores, then comment
        // length, and only the first failure is toasted.
        val courseScore = binding.courseEvaluateStarWidget.score
        if (courseScore == 0) {
            ToastUtils.showCenterToast(this, "请给课程打个分吧!")
            return
        }
        val score1 = binding.courseEvaluate1.score
        val score2 = binding.courseEvaluate2.score
        val score3 = binding.courseEvaluate3.score
        if (score1 == 0 || score2 == 0 || score3 == 0) {
            ToastUtils.showCenterToast(this, "请对学习收获项打分")
            return
        }

        // Length is counted after trimming, so "  abc  " counts as 3 characters and is rejected by
        // the 10-character minimum.
        val length = binding.etContent.text.toString().trim().length
        if (length < 10) {
            ToastUtils.showCenterToast(this, "评价内容不得少于10个字")
            return
        }

        vm.submitComment(
            courseId, binding.etContent.text.toString(),
            courseScore.toString(), score1.toString(),
            score3.toString(), score2.toString()
        )
    }

    /**
     * On a finger-down outside the focused view, hides the keyboard and clears EditText focus,
     * then still passes the event on so the touched view gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && KeyboardHelper.isTouchOutside(v, ev)) {
                KeyboardHelper.hideKeyboard(this)
                if (v is EditText) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutView(): View {
        binding = CourseEvaluateWriteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty id when the extra is absent.
        courseId = intent.getStringExtra("courseId") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        contentWatcher = null
    }

    override fun onPause() {
        super.onPause()
        binding.etContent.removeTextChangedListener(contentWatcher)
        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayout)
    }

    override fun onResume() {
        super.onResume()
        binding.etContent.addTextChangedListener(contentWatcher)
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayout)
    }

    override fun setListener() {
        super.setListener()

        contentWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trimming means leading and trailing spaces neither count toward the limit
                    // nor survive a truncation.
                    val content: String = s?.toString()?.trim() ?: ""
                    // For example, 205 trimmed characters are cut to the first 200. setText then
                    // triggers this callback again, and that pass takes the else branch with
                    // length 200.
                    if (content.length > 200) {
                        val text = content.substring(0, 200)
                        binding.etContent.setText(text)
                        updateCharCount(200)
                        // Places the cursor after the kept text; 200 is valid because the text was
                        // just set to exactly 200 characters.
                        binding.etContent.setSelection(200) //将光标移至文字末尾
                    } else {
                        updateCharCount(content.length)
                    }
                    setSubmitBtnEnable()
                }
            }

        binding.courseEvaluateStarWidget.setOnSelectScoreCallBack {
            // The score indexes into labels directly, so a score of 3 shows "3.0分 有所收获！". The
            // learning-result section only appears once a course score is picked.
            binding.tvCourseEvaluateDesc.text = labels.get(it)
            binding.llStudyResult.visibility = View.VISIBLE
            setSubmitBtnEnable()
        }

        binding.courseEvaluate1.setOnSelectScoreCallBack {
            setSubmitBtnEnable()
        }

        binding.courseEvaluate2.setOnSelectScoreCallBack {
            setSubmitBtnEnable()
        }

        binding.courseEvaluate3.setOnSelectScoreCallBack {
            setSubmitBtnEnable()
        }

        binding.btnWriteCourseComment.apply {
            setOnClickListener {
                // Blocks repeat taps for 600 ms so that one quick double tap does not submit
                // twice.
                this.isClickable = false
                submitData()
                this.postDelayed(
                    { this.isClickable = true }, 600)
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        binding.tvCourseEvaluateDesc.text = labels[0]
        updateCharCount()

        // Null results are ignored. Success returns RESULT_OK with submitCourseCommentState=true
        // and finishes; an error shows its message only when it is non-empty.
        vm.submitResult().observe(this, {
            if (it == null) return@observe
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    val intent = Intent()
                    intent.putExtra("submitCourseCommentState", true)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                LoadDataStatus.ERROR -> {
                    if (it.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(this, it.msg)
                    }
                }
                else -> {
                }
            }
        })
    }

    private val visibleBounds = Rect()
    /**
     * Starts at -1 so the first layout pass is always evaluated rather than matching a stored
     * value.
     */
    private var lastHeightDiff = -1
    private val globalLayout = ViewTreeObserver.OnGlobalLayoutListener { adjustForKeyboard() }
    private fun adjustForKeyboard() {
        binding.contentLayout.getWindowVisibleDisplayFrame(visibleBounds)
        //得到屏幕的高度
        val screenHeight = binding.contentLayout.rootView.height
        //计算出键盘的高度
        val heightDiff = screenHeight - visibleBounds.bottom
        // Layout passes fire often; skipping an unchanged difference keeps the same scroll from
        // being applied repeatedly.
        if (heightDiff == lastHeightDiff) return
        lastHeightDiff = heightDiff
        //一般高于200视为键盘弹起
        if (heightDiff > 200) {
            binding.nestedScrollView.smoothScrollBy(0, 130)
        } else if (heightDiff == 0) {
        } else {
            binding.nestedScrollView.smoothScrollBy(0, 33)
        }
    }

    companion object {
        // 打分时的标签
        val labels = arrayOf(
            "给老师的课程打个分吧",
            "1.0分 有点失望！",
            "2.0分 比较一般！",
            "3.0分 有所收获！",
            "4.0分 非常精彩！",
            "5.0分 强烈推荐！"
        )
    }

}
