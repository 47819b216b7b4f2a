/*
 * Placeholder fragment that shows loading, then either an empty view or gets out of the way once a
 * live stream's info arrives. On view setup it observes the shared view model's info result and
 * then asks it to load the id passed in its arguments. Each error or success is shown after a 400
 * ms delay: null data leaves the empty view up, and real data makes the fragment remove itself
 * with a fade.
 */
package app.liveplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.R
import androidx.fragment.app.activityViewModels
import databinding.TrainLiveStreamingInitBinding
import app.train.viewmodel.LiveStreamListViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.ui.widget.base.BaseFragment

class TrainLiveStreamFragment : BaseFragment<TrainLiveStreamingInitBinding>(){

    private val viewModel : LiveStreamListViewModel by activityViewModels()

    companion object{

        // The id is stored under "liveStreamingId", the same key observeInfo reads back.
        fun newInstance(liveStreamingId:String?):TrainLiveStreamFragment{
            val bundle = Bundle()
            bundle.putString("liveStreamingId",liveStreamingId)
            val fragment = TrainLiveStreamFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showInfoAfterDelay(infoBean: TrainLiveStreamingInfoBean?){
        // Skips scheduling at all if the view is already gone.
        if(!isViewAlive()){
            return
        }
        // The 400 ms delay means the view may be gone when the callback runs, so showInfo checks
        // isViewAlive() again.
        binding.lorneRelEmptyLayout.postDelayed({

            showInfo(infoBean)

        },400)

    }

    /**
     * Hides the loading widget in every case, so an error and a success both end the spinner.
     */
    private fun showInfo(infoBean: TrainLiveStreamingInfoBean?){
        if(!isViewAlive()){
            return
        }
        binding.xyLoadingWidget.visibility = View.GONE
        if(infoBean == null){
            binding.lorneRelEmptyLayout.showEmptyView(true)
        }else{
            binding.lorneRelEmptyLayout.showEmptyView(false)
            // The removal runs only while the fragment is visible; otherwise it stays attached
            // with the empty view hidden.
            if(isVisible){
                val manager = parentFragmentManager
                manager.beginTransaction()
                    .setCustomAnimations(R.animator.fragment_fade_enter,R.animator.fragment_fade_exit)
                    .remove(this)
                    .commit()
            }
        }
    }

    private fun observeInfo(){
        // The view is the lifecycle owner, so this observer is removed with this fragment's view.
        viewModel.infoResult.observe(viewLifecycleOwner){
            when(it?.status){
                LoadDataStatus.LOADING ->{
                    binding.xyLoadingWidget.visibility = View.VISIBLE
                }

                LoadDataStatus.ERROR -> {
                    showInfoAfterDelay(null)
                }

                LoadDataStatus.SUCCESS -> {
                    //恢复状态栏
                    it.data?.let {
                        view?.setPadding(0, ScreenUtils.getStatusBarHeightWithDefaultValue(), 0, 0)
                    }

                    showInfoAfterDelay(it.data)
                }

                else -> {

                }
            }
        }
        // Bundle.getString with a default returns "0" both when the key is absent and when a null
        // id was stored, so a null id from newInstance loads key "0".
        val liveId = arguments?.getString("liveStreamingId","0") ?: "0"
        // Requested after the observer is registered, so the LOADING status this load posts shows
        // the spinner.
        viewModel.loadByKey(liveId)
    }

    override fun setViewData() {
        super.setViewData()
        observeInfo()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainLiveStreamingInitBinding {
        return TrainLiveStreamingInitBinding.inflate(inflater,container,false)
    }
}
