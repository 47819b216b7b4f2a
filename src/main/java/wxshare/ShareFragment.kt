/*
 * Shows a fragment that shares one WxShareModel through the WX SDK or ShareHelper and then removes
 * itself. ShareLauncher serializes the model into the arguments and puts the fragment into the
 * activity's content container. onAttach reads the model back and registers with WX. It then asks
 * the view model to prepare the share and waits for its result. On SUCCESS, shareContent picks a
 * share path from shareMode() and sends the prepared pair's model and bytes.
 */
package wxshare

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.binding.FragmentWxShareBinding
import app.res7.ShareHelper
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.ShareModel
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.yyswebview.model.ShareType
import com.zensavik.dia.core.yyswebview.model.WxShareModel
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat

class ShareFragment : BaseFragment<FragmentWxShareBinding>() {

    private val viewModel: WxShareViewModel by viewModels()
    private lateinit var shareInfo: WxShareModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWxShareBinding {
        return FragmentWxShareBinding.inflate(inflater, container, false)
    }

    private lateinit var wxUtils: WxUtils
    override fun onAttach(context: Context) {
        super.onAttach(context)
        YYSCompat // touches the object so it gets initialized
        // API 33 and later need the typed getSerializable overload, and older APIs use a cast. A
        // missing or wrongly typed argument falls back to an empty WxShareModel.
        shareInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("shareInfo", WxShareModel::class.java)
        } else {
            arguments?.getSerializable("shareInfo") as? WxShareModel
        } ?: WxShareModel()
        YLogger.i("${this.javaClass.simpleName} --> share info $shareInfo")
        wxUtils = WxUtils()
        // Registration below must succeed before any share call. If it fails, the fragment removes
        // itself without asking the view model for anything.
        lifecycle.addObserver(wxUtils)
        if (wxUtils.registerWx(requireContext())) {
            // The observer is attached before share() is called. Statuses other than SUCCESS are
            // ignored, so the fragment stays attached until a successful result arrives.
            viewModel.shareResultLiveData.observe(this) {
                when (it.status) {
                    LoadDataStatus.SUCCESS -> shareContent(it.data)
                    else -> {}
                }
            }
            viewModel.share(shareInfo)
        } else {
            YLogger.e("registerWx error")
            dismissSelf()
        }
    }

    private fun shareContent(m: Pair<WxShareModel, ByteArray?>?) {
        // If the view is no longer alive, nothing is shared and the fragment is not removed here.
        if (isViewAlive()) {
            m?.let {
                when (it.first.shareMode()) {
                    // Missing mini-program fields become an empty string, false or 0, and m.second
                    // is passed on as it is, even when null.
                    ShareType.MiniProgram -> wxUtils.shareMiniProgram(requireContext(), m.first.miniProgramObject?.userName ?: "", m.first.miniProgramObject?.path ?: "",
                        m.first.miniProgramObject?.webpageUrl ?: "", m.first.title, m.first.description, m.second, m.first.miniProgramObject?.withShareTicket ?: false,
                        m.first.miniProgramObject?.miniProgramType ?: 0)

                    ShareType.Webpage -> wxUtils.shareWebpage(
                        requireContext(),
                        m.first.webpageObject?.webpageUrl ?: "", m.first.title, m.first.description, m.first.scene, m.second
                    )

                    ShareType.Img -> ShareHelper.shareImage(
                        requireContext(), ShareModel().apply {
                            shareImg = m.first.imageObject?.imageUrl ?: ""
                        }
                    )

                    else -> {}
                }
            }
            // This runs after every branch, including unmatched share modes and a null pair, so a
            // successful result always ends the fragment while its view is alive.
            dismissSelf()
        }
    }

    /**
     * A failed remove or commit is only logged. One example is a commit after the host has saved
     * its state, which throws.
     */
    private fun dismissSelf() {
        try {
            parentFragmentManager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
            YLogger.e("${this.javaClass.simpleName} tryRemove error:$e")
        }
    }

    companion object ShareLauncher {
        /**
         * A null model or one whose canShare() is false launches nothing. A context that is not a
         * FragmentActivity also does nothing.
         */
        fun launch(context: Context, model: WxShareModel?) {
            if (model == null) return
            if (!model.canShare()) return
            (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.replace(
                android.R.id.content, ShareFragment().apply {
                    arguments = Bundle().apply { putSerializable("shareInfo", model) }
                }, "WxShareFragment"
            )?.commit()
        }
    }

}
