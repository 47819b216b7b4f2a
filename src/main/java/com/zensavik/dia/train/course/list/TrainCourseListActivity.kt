/*
 * Shows the course list screen: it inflates its layout binding, puts one TrainCourseListFragment
 * into the content container and leaves list loading and refreshing to that fragment. The title
 * bar's button click is routed to onTitleBtnClick, which opens the list of courses the user takes
 * part in.
 */
package com.zensavik.dia.train.course.list

import android.content.Intent
import android.view.View
import com.zensavik.dia.train.course.mine.TrainCourseMineListActivity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import app.train.ui.TrainCourseListBinding

/**
 * 课程列表页面
 * （包括课程分类切换，我参与的课程等入口）
 */
class TrainCourseListActivity : BaseActivityUseKotlin() {
    private lateinit var binding: TrainCourseListBinding

    override fun getLayoutView(): View {
        binding = TrainCourseListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        // 显示可控制刷新的列表
        // 主类中只负责当前展示
        // 刷新等操作，在Fragment中监听ViewModel操作
        TrainCourseListFragment.show(this, binding.flContent)
    }

    override fun setListener() {
        super.setListener()

        binding.titleWithRightBtnLayout.setOnTitleBtnClickListener {
                view, btnType -> onTitleBtnClick(view, btnType)
        }
    }

    private fun onTitleBtnClick(view: View?, btnType: Int) {
        // Only button type 2 does anything here; any other type matches no branch and the click is
        // ignored.
        when (btnType) {
            // 进入我参与的课程
            2 -> {
                val intent = Intent(this, TrainCourseMineListActivity::class.java)
                this.startActivity(intent)
            }
        }
    }
}
