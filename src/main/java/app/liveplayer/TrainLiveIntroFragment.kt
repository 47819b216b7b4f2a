/*
 * Dialog that shows a live stream's course introduction as rich text. It reads the info result
 * from the view model it shares with its activity, which other fragments of that activity can also
 * load and observe. A success loads the introduction into the web-view layout, and an error with a
 * message shows a centered toast.
 */
package app.liveplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import databinding.TrainLiveStreamingIntroduceBinding
import app.train.viewmodel.LiveStreamListViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

class TrainLiveIntroFragment : BaseBindingDialogFragment<TrainLiveStreamingIntroduceBinding>(){

    /**
     * Scoped to the activity, so this dialog sees the same info result that the stream fragment
     * requests.
     */
    private val viewModel: LiveStreamListViewModel by activityViewModels()

    companion object{

        fun newInstance():TrainLiveIntroFragment{
            val bundle = Bundle()
            val fragment = TrainLiveIntroFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observeInfo(){
        // The fragment itself is the lifecycle owner here, so the observer lives until the
        // fragment is destroyed, not just its view.
        viewModel.infoResult.observe(this){
            when(it?.status){
                LoadDataStatus.SUCCESS -> {
                    showIntro(it.data)
                }

                LoadDataStatus.ERROR -> {
                    // Errors with an empty message are silent.
                    if(it.msg.isNotEmpty()){
                        ToastUtils.showCenterToast(mContext,it.msg)
                    }
                }
                else -> {}
            }
        }
    }

    private fun showIntro(data: TrainLiveStreamingInfoBean?){
        // A null result or a null introduction loads an empty string rather than skipping the
        // load.
        val courseIntroduce = data?.courseIntroduce ?: ""
        binding.lorneRelWebViewLayout.loadRichText(courseIntroduce)
    }

    override fun setListener() {
        super.setListener()
        observeInfo()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainLiveStreamingIntroduceBinding {
        return TrainLiveStreamingIntroduceBinding.inflate(inflater,container,false)
    }


    override fun onDestroyView() {
        // Tears down the rich-text view before the base class's own view teardown runs.
        binding.lorneRelWebViewLayout.onDestroy()
        super.onDestroyView()
    }
}
