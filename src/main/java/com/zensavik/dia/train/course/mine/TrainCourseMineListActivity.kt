/*
 * Shows a screen whose layout holds a content container, and after view setup hands this activity
 * and that container to MineListFragmentHelper.show to fill it.
 */
package com.zensavik.dia.train.course.mine

import android.view.View
import app.train.ui.TrainCourseMineListBinding
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin

class TrainCourseMineListActivity : BaseActivityUseKotlin() {
    private lateinit var binding: TrainCourseMineListBinding

    override fun getLayoutView(): View {
        binding = TrainCourseMineListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        val helper = MineListFragmentHelper
        helper.show(this, binding.flContent)
    }
}
