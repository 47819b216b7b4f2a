/*
 * Shows the user's resume screen with two rows: the online resume's completion percentage and the
 * attached resume file. Each time the activity resumes it asks ResumeViewModel to load the resume,
 * and LiveData observers write the result into the views and into the stored attachment id and
 * URL. Tapping the attachment row opens MyResumeEnclosureActivity when an attachment id is stored,
 * or otherwise a file picker whose chosen file is passed to uploadResume. Both row listeners lock
 * their row for 600 ms against repeated taps.
 */
package com.zensavik.dia.resume

import android.view.View
import androidx.activity.viewModels
import androidx.core.util.Pair
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.resume.ResumeBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import app.resume.binding.MyResumeHomeBinding
import app.router3.RouterJumpUtils
import app.filesource.SelectFileBottomDialog
import app.ui.listener.AbstractConsumer
import viewmodel.ResumeViewModel

class MyResumeHomeActivity : BaseActivityUseKotlin() {

    /**
     * Assigned in getLayoutView; every other member reads the views through it.
     */
    private lateinit var binding: MyResumeHomeBinding

    /**
     * Zero means no attachment is known yet, which makes EnclosureClickListener show the file
     * picker instead of opening the attachment; it is only updated together with attachmentUrl, in
     * showAttachment.
     */
    private var resumeAttachmentId=0
    private var attachmentUrl=""

    private val viewModel by viewModels<ResumeViewModel>()


    override fun getLayoutView(): View {
        binding= MyResumeHomeBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, so edits made on the screens opened from here
        // show up afterwards.
        viewModel.loadResume()
    }

    override fun setListener() {
        super.setListener()
        // The 600 is the lockout in milliseconds before the row accepts taps again.
        binding.onlineResumeLayout.setOnClickListener( OnlineResumeClickListener(binding.onlineResumeLayout,
            600,this))
        binding.enclosureResumeLayout.setOnClickListener(EnclosureClickListener(binding.enclosureResumeLayout,
            600,this) )
    }

    override fun setViewData() {
        super.setViewData()
        observeResume()
        observeEnclosure()
    }


    /**
     * enclosure resume
     */
    private fun observeEnclosure() {
        // Only SUCCESS with non-null data acts; every other status, or null data, leaves the
        // screen as it is.
        viewModel.enclosureResult.observe(this) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    val data = it.data
                    data?.let {
                        showAttachment(data.attachmentName,data.url,data.id)
                        // Runs after showAttachment, so the activity opens with the id and URL
                        // just received.
                        launchEnclosureActivity()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * observe load resume result
     */
    private fun observeResume() {
        viewModel.resumeResult.observe(this){
            when(it?.status){

                LoadDataStatus.SUCCESS->{
                    val data = it.data
                    data?.let {
                        showResume(data)
                    }
                }

                else->{

                }
            }
        }
    }


    private fun launchEnclosureActivity() {
        MyResumeEnclosureActivity.start(mContext,resumeAttachmentId,attachmentUrl)
    }

    private fun showFileSelector() {
        SelectFileBottomDialog.newInstance("source_resume")
            .setResultCallback(object : AbstractConsumer<Pair<String, String>>() {
                // An indexed callback is treated as a failed upload and only shows a centred
                // toast.
                override fun onIndexed(index: Int, t: String?) {
                    super.onIndexed(index, t)
                    ToastUtils.showCenterToast(applicationContext,"上传失败")
                }

                // The selected pair of strings goes to the view model unchanged.
                override fun accept(value: Pair<String, String>) {
                    viewModel.uploadResume(value)
                }
            })
            .show(supportFragmentManager, "SelectFileBottomDialog")
    }


    private fun showResume(bean: ResumeBean) {
        // completion is a fraction scaled to a truncated whole percent, e.g. 0.756 becomes 75.6,
        // then 75, giving "完成度75%"; %% prints a literal percent sign.
        binding.onlineResumeText.text=String.format("完成度%d%%",( bean.completion*100).toInt())
        showAttachment(bean.attachmentName,bean.url,bean.resumeAttachmentId)
    }

    private fun showAttachment(name: String, url: String, id: Int) {
         binding.enclosureResumeText.text=name
        attachmentUrl=url
        resumeAttachmentId=id

    }


    /**
     * A nested, not inner, class, so it takes the activity explicitly to reach mContext and its
     * private members.
     */
    private class OnlineResumeClickListener( private val view:View,private val interval:Long,private val activity: MyResumeHomeActivity ):View.OnClickListener {

        override fun onClick(v: View?) {
            // Taps during the interval are ignored until OnlineResumeEnableRunnable re-enables the
            // view.
            view.isClickable=false
            RouterJumpUtils.openRoute(activity.mContext,"my_basic_cv","","")
            view.postDelayed(OnlineResumeEnableRunnable(view),interval)
        }


    }

    private class OnlineResumeEnableRunnable(private val view:View):Runnable{
        override fun run() {
            view.isClickable=true
        }

    }

    /**
     * open the uploaded attachment, or the file picker when there is none yet
     */
    private class EnclosureClickListener( private val view:View,private val interval:Long,private val activity: MyResumeHomeActivity ):View.OnClickListener{

        override fun onClick(v: View?) {
            view.isClickable=false
            // A nonzero id, set by the last successful load or enclosure result, means an
            // attachment exists.
            if (activity.resumeAttachmentId!=0){
                activity.launchEnclosureActivity()
            }else{
                activity.showFileSelector()
            }
            view.postDelayed(EnclosureEnableRunnable(view),interval)
        }

    }

    /**
     * reset view status
     */
    private class EnclosureEnableRunnable(private val view: View):Runnable{
        override fun run() {
            view.isClickable=true
        }
    }

}
