package app.resources7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.asr.binding.FragmentAsrRecordAudioBinding

/**
 * The recording panel shown while the press-to-talk cover is held: it starts the activity's
 * recognizer, follows the slide-to-cancel state, and stops or cancels the recognizer when the finger
 * is lifted, then removes itself.
 */
internal class AudioRecorder : Fragment() {

    private val asrViewModel: AsrViewModel by activityViewModels()

    private var binding: FragmentAsrRecordAudioBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentAsrRecordAudioBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvRecordTips?.text = "松开发送，上滑取消"
        parentFragmentManager.setFragmentResultListener("cancelRecordAudio", viewLifecycleOwner) { _, result ->
            binding?.tvRecordTips?.text =
                if (result.getBoolean("cancelRecordAudio")) "松开手指，取消发送" else "松开发送，上滑取消"
        }
        parentFragmentManager.setFragmentResultListener("stopRecordAudio", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("stopRecordAudio")) {
                asrViewModel.cancelRecognition()
            } else {
                asrViewModel.stop()
            }
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        asrViewModel.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "AudioRecorder"

        fun startRecording(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(TAG) != null) return
            fm.beginTransaction().add(android.R.id.content, AudioRecorder(), TAG).commit()
        }
    }
}
