/*
 * Runs a countdown that ticks once a second and publishes the remaining seconds and a finish flag
 * through LiveData, keeping at most one timer alive.
 */
package viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

class CountdownViewModel:BaseViewModel() {

    private var timer:CountDownTimer? = null

    val remainingSeconds:MutableLiveData<Long> = MutableLiveData()
    val finished:MutableLiveData<Boolean> = MutableLiveData()

    fun startCountdown(seconds:Int){
        // Any value below 1, including 0 and negatives, falls back to 3 seconds.
        val duration = if (seconds < 1) {
            // 默认总时长为3秒
            3
        }else seconds
        // Stops the previous timer so that a restart doesn't leave two timers writing to the same
        // LiveData.
        timer?.cancel()
        timer = object : CountDownTimer(duration * 1000L, 1000L){
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 2400 ms left gives 2 + 1 = 3.
                val seconds = (millisUntilFinished / 1000) + 1
                // ui 线程调用
                remainingSeconds.value = seconds
            }

            override fun onFinish() {
                finished.value = true
            }
        }.also { it.start() }
    }

    fun cancelCountdown() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        super.onCleared()
        cancelCountdown()
    }
}
