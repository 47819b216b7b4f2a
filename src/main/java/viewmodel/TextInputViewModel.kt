/*
 * Holds two strings for a text-input screen, the text shown and the raw text behind it. Both
 * setters turn null into an empty string and post the value. The getters expose the mutable
 * holders, so observers can also set them directly.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData

class TextInputViewModel : BaseViewModel() {

    private val mutableRawText = MutableLiveData<String>()
    private val mutableDisplayText = MutableLiveData<String>()

    val displayText: MutableLiveData<String>
        get() = mutableDisplayText

    /**
     * 实际字符串
     */
    val rawText: MutableLiveData<String>
        get() = mutableRawText

    fun setDisplayText(text:String?){
        mutableDisplayText.postValue(text ?: "")
    }

    fun setRawText(text:String?){
        // Null input is stored as an empty string, never as null.
        val s = text ?: ""
        if(s.isEmpty()){
            mutableRawText.postValue("")
        }else{
            mutableRawText.postValue(s)
        }
    }
}
