package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.MdUserBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The user's own edits: the basic fields of the account (mdUser/modify/base) and the images and
 * bio of the homepage (myPage/setting). Each posts loading, then the server's answer.
 */
class UserRepository : BaseRepository() {

    fun updateAvatar(avatar: String, result: MutableLiveData<LoadDataResult<MdUserBean>>) =
        updateBase("avatar", avatar, result)

    fun updateBirthday(birthday: String, result: MutableLiveData<LoadDataResult<MdUserBean>>) =
        updateBase("birthday", birthday, result)

    fun updateEmail(email: String, result: MutableLiveData<LoadDataResult<MdUserBean>>) =
        updateBase("email", email, result)

    fun updateNickName(nickName: String, result: MutableLiveData<LoadDataResult<MdUserBean>>) =
        updateBase("nickname", nickName, result)

    fun updateGender(gender: Int, result: MutableLiveData<LoadDataResult<MdUserBean>>) =
        updateBase("sex", gender, result)

    fun updateSignature(signature: String, result: MutableLiveData<LoadDataResult<MdUserBean>>) =
        updateBase("signature", signature, result)

    /** field is "avatar" or "background"; key is the uploaded file's key. */
    fun updateUserImage(field: String, key: String, result: MutableLiveData<LoadDataResult<UserDetailBean>>) =
        updatePage(field, key, result)

    fun updateDetailSignature(signature: String, result: MutableLiveData<LoadDataResult<UserDetailBean>>) =
        updatePage("signature", signature, result)

    private fun updateBase(field: String, value: Any, result: MutableLiveData<LoadDataResult<MdUserBean>>) {
        result.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params[field] = value
        Api.put(HttpUrlList.MDUSER_MODIFY_BASE_URL, tag, params, BaseCallback(result))
    }

    private fun updatePage(field: String, value: String, result: MutableLiveData<LoadDataResult<UserDetailBean>>) {
        result.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params[field] = value
        Api.put(HttpUrlList.put_myPage_setting, tag, params, PageCallback(result))
    }

    /** The parsed type comes from the class's own type arguments, so each answer has its class. */
    class BaseCallback(private val result: MutableLiveData<LoadDataResult<MdUserBean>>) :
        OnServerCallBack<HttpResult<MdUserBean>, MdUserBean>() {
        override fun onSuccess(bean: MdUserBean?) {
            result.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            result.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }

    class PageCallback(private val result: MutableLiveData<LoadDataResult<UserDetailBean>>) :
        OnServerCallBack<HttpResult<UserDetailBean>, UserDetailBean>() {
        override fun onSuccess(bean: UserDetailBean?) {
            result.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            result.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }
}
