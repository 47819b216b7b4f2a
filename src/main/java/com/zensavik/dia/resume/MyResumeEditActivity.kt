/*
 * Hosts a single resume editor fragment chosen by the type string that MyResumeDetailActivity
 * passes through start(). start puts the type and the optional entry into the intent extras,
 * initData reads them back, and initView maps the type to one of five fragments, handing each the
 * entry. An unknown or missing type leaves the container empty. Taps outside the focused view hide
 * the soft keyboard.
 */
package com.zensavik.dia.resume

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.resume.binding.MyResumeEditBinding
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import keyboard.KeyboardHelper
import resume.edu.BasicInfoFragment
import resume.edu.EducationFragment
import resume.edu.ResumeTrialFragment
import resume.edu.SkillCertFragment
import resume.edu.WorkExperienceFragment
import java.io.Serializable

class MyResumeEditActivity : BaseActivityUseKotlin() {
    private var fragmentType: String = ""
    private var extraValue: Serializable? = null
    private lateinit var binding: MyResumeEditBinding

    private fun showFragment(fragment: Fragment) {
        // After recreation the fragment manager restores the fragment already in the container, so
        // adding it again would stack a second editor on top.
        if (supportFragmentManager.findFragmentById(binding.container.id) != null) return
        supportFragmentManager
                .beginTransaction()
                .add(binding.container.id, fragment)
                .commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            // Checks only ACTION_DOWN and always passes the event on, so after the keyboard is
            // hidden the tap still reaches the view under it.
            if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (KeyboardHelper.isTouchOutside(it, ev)) {
                    KeyboardHelper.hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutView(): View {
        binding = MyResumeEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing type becomes an empty string, which matches no branch in initView; a missing
        // entry stays null.
        fragmentType = intent.getStringExtra("fragment_package_name") ?: ""
        extraValue = intent.getSerializableExtra("fragment_package_value")
    }

    override fun initView() {
        super.initView()
        // Relies on initData having filled fragmentType and extraValue first.
        when (fragmentType) {
            "edu" -> {
                showFragment(EducationFragment.newInstance(extraValue))
            }
            "work" -> {
                showFragment(WorkExperienceFragment.newInstance(extraValue))
            }
            "basic" -> {
                showFragment(BasicInfoFragment.newInstance(extraValue))
            }
            "skill" -> {
                showFragment(SkillCertFragment.newInstance(extraValue))
            }
            "trial" -> {
                showFragment(ResumeTrialFragment.newInstance(extraValue))
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in initData. A null entry makes the fragment start
         * with no existing entry.
         */
        fun start(context: Context, type: String, entry: Serializable?) {
            val intent = Intent(context, MyResumeEditActivity::class.java)
            intent.putExtra("fragment_package_name", type)
            intent.putExtra("fragment_package_value", entry)
            context.startActivity(intent)
        }
    }
}
