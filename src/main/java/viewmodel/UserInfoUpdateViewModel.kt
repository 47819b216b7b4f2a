/*
 * Updates the user's avatar, background image or signature and publishes the returned user detail
 * through result. An image update runs a coroutine that fetches an upload token, uploads the file
 * to Qiniu and passes the returned key to the user repository. Signature updates go straight to
 * the repository. All three share one holder, so observers cannot tell which update a result
 * belongs to.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository
import upload.FileUploader

class UserInfoUpdateViewModel : BaseViewModel() {
    private val userRepository = UserRepository()
    private val fileUploader = FileUploader()
    private val mutableResult = MutableLiveData<LoadDataResult<UserDetailBean>>()
    val result = mutableResult as LiveData<LoadDataResult<UserDetailBean>>

    private fun uploadImage(field: String, path: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value is set directly and the loading
            // state shows before any network work.
            mutableResult.value = LoadDataResult.loading()
            val file = File(path)
            val result = withContext(Dispatchers.IO) {
                fileUploader.getUploadToken()
            }
            // Without a token the flow stops before the upload step and an error is posted.
            if (result == null) {
                mutableResult.value = LoadDataResult.error()
                return@launch
            }
            val key = withContext(Dispatchers.IO) {
                fileUploader.uploadToQiniu(file, result)
            }
            // Both a null key and an empty key count as a failed upload, and the repository is not
            // called.
            if (key.isNullOrEmpty()) {
                mutableResult.value = LoadDataResult.error()
            } else {
                userRepository.updateUserImage(field, key, mutableResult)
            }
        }
    }

    fun updateAvatar(avatar: String) {
        uploadImage("avatar", avatar)
    }

    fun updateBackground(background: String) {
        uploadImage("background", background)
    }

    fun updateSignature(signature: String) {
        userRepository.updateDetailSignature(signature, mutableResult)
    }


}
