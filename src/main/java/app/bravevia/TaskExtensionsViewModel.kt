/*
 * Holds the last dialog action as LiveData for activity observers; each post method assigns value
 * directly, so it must be called on the main thread.
 */
package app.bravevia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TaskExtensionsViewModel : ViewModel() {

    private val stateMutable = MutableLiveData<ModelBase>()

    val state: LiveData<ModelBase> = stateMutable

    fun postFeedback() {
        stateMutable.value = FeedbackAction
    }

    fun postCancelTask() {
        stateMutable.value = CancelTaskAction
    }

    fun postClose() {
        stateMutable.value = CloseAction
    }

}
