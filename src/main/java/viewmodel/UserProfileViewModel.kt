/*
 * Forwards each single-field profile edit to the user repository, which writes the outcome into
 * userResult. Every edit shares that one holder, so an observer sees only the latest result.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.MdUserBean
import repository.UserRepository

class UserProfileViewModel : BaseViewModel() {
    private val userRepository = UserRepository()
    val userResult = MutableLiveData<LoadDataResult<MdUserBean>>()
    private val spareResult = MutableLiveData<LoadDataResult<MdUserBean>>()

    /**
     * 更新头像
     */
    fun updateAvatar(avatar: String) {
        // The avatar value is passed on as given. Unlike UserInfoUpdateViewModel, nothing is
        // uploaded here first.
        userRepository.updateAvatar(avatar, userResult)
    }

    fun updateBirthday(birthday: String) {
        userRepository.updateBirthday(birthday, userResult)
    }

    fun updateEmail(email: String) {
        userRepository.updateEmail(email, userResult)
    }

    fun updateNickName(nickName: String) {
        userRepository.updateNickName(nickName, userResult)
    }

    fun updateGender(gender: Int) {
        userRepository.updateGender(gender, userResult)
    }

    fun updateSignature(signature: String) {
        userRepository.updateSignature(signature, userResult)
    }
}
