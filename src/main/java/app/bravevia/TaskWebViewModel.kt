/*
 * Holds the activity-scoped string result that TaskWebViewFragment publishes, and stores null
 * input as an empty string.
 */
package app.bravevia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

class TaskWebViewModel : BaseViewModel() {
    private val mutableResult = MutableLiveData<String>()
    val result: LiveData<String> = mutableResult

    fun setResult(s: String?) {
        mutableResult.value = s ?: ""
    }
}
