/*
 * Shows a dialog where the user types a reply to one message and passes it to the activity-scoped
 * MessageViewModel. The companion show() puts the message bean into the arguments. initData
 * restores it, and it must do so before initView reads the lateinit msgBean to fill the nickname,
 * attach the watcher that enables the send button, and focus the input. A send tap calls
 * submitReply, which forwards chatId, messageId and the text, then dismisses. The watcher is
 * detached in onDestroyView.
 */
package com.zensavik.dia.message

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.ids.MessageViewModel
import com.zensavik.dia.common.bean.message.EvdaRoBean
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import evdaro.EvdaRoReplayDialogBinding

class EvdaRoReplayDialogFragment : BaseBindingDialogFragment<EvdaRoReplayDialogBinding>() {

    companion object {
        fun show(fragmentActivity: FragmentActivity, data: EvdaRoBean.MsgListDTO) {
            // The lookup uses the same tag as show() below, so if a dialog with this tag is still
            // attached the call returns and no second dialog opens.
            fragmentActivity.supportFragmentManager.findFragmentByTag("EvdaRoReplayDialogFragment")
                ?.let {
                    return
                }
            EvdaRoReplayDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        // This key must match the one read back in initData.
                        putSerializable("EvdaRoBean", data)
                    }
                    this.show(
                        fragmentActivity.supportFragmentManager,
                        "EvdaRoReplayDialogFragment"
                    )
                }
        }
    }

    /**
     * activityViewModels returns the host activity's instance, so the reply goes to the same
     * ViewModel the activity and its other fragments use.
     */
    private val viewModel: MessageViewModel by activityViewModels()
    private lateinit var msgBean: EvdaRoBean.MsgListDTO
    private lateinit var myTextWatcher: TextWatcher

    private fun submitReply() {
        val text = binding.etContent.text.toString()
        // Only empty text is rejected here; text of only spaces passes this check, and the watcher
        // is what keeps the button disabled in that case.
        if (text.isNullOrEmpty()) {
            return
        }
        val chatId = msgBean.chatId
        viewModel.sendReply(chatId, msgBean.messageId, text)
        // The dialog closes right after the hand-off and does not wait for a result from
        // sendReply.
        dismiss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EvdaRoReplayDialogBinding {
        return EvdaRoReplayDialogBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // On API 33 and up the typed getSerializable is used; older versions use the untyped call
        // and a safe cast. A missing or wrong-typed argument falls back to an empty MsgListDTO, so
        // msgBean is always set.
        msgBean =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "EvdaRoBean",
                    EvdaRoBean.MsgListDTO::class.java
                )
            } else {
                arguments?.getSerializable("EvdaRoBean") as? EvdaRoBean.MsgListDTO
            }) ?: EvdaRoBean.MsgListDTO()
    }

    override fun initView() {
        super.initView()
        binding.nickNameText.text = msgBean.nickName ?: ""
        myTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button follows the trimmed text: "  " becomes empty and disables it, " hi "
                // becomes "hi" and enables it.
                binding.tvSend.isEnabled = (s?.toString()?.trim() ?: "").isNotEmpty()
            }

        }
        binding.etContent.addTextChangedListener(myTextWatcher)
        binding.etContent.requestFocus()
        // Focus is requested at once, but the soft keyboard is shown only 500 ms later.
        binding.etContent.postDelayed({
            showSoftInput(binding.etContent)
        }, 500L)
        binding.tvSend.let {
            it.setOnClickListener { _ ->
                // Block repeated taps until the delay has passed
                it.isClickable = false
                submitReply()
                // The button is clickable again after 600 ms.
                it.postDelayed({
                    it.isClickable = true
                },600L)
            }
        }
    }

    override fun onDestroyView() {
        // The watcher is removed before the view is destroyed, so it stops writing to tvSend
        // through the binding.
        binding.etContent.removeTextChangedListener(myTextWatcher)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        showBottomStyle(-1)
    }
}
