/*
 * Holds the position list and the submitted-user result that the authentication screens observe.
 * loadPositions picks one of two repositories by its source argument and passes the positions
 * holder to it. submitIdentity passes the entered identity, its remark, the type and the mdUser
 * holder to IdentificationRepository. Screens reach both holders through the getters.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.authentication.PositionParentBean
import com.zensavik.dia.common.bean.userinfo.MdUserBean
import repository.IdentificationRepository
import repository.IdentityRepository
import repository.PositionRepository

/**
 * 点击职业选择时获取数据
 * 点击职称选择时获取数据
 * 提交认证信息
 */
class AuthenticationViewModel : BaseViewModel() {

    private val positionRepository = PositionRepository()
    private val identityRepository = IdentityRepository()
    private val positions = MutableLiveData<LoadDataResult<List<PositionParentBean>>>()

    private val identificationRepository = IdentificationRepository()
    private val mdUser = MutableLiveData<LoadDataResult<MdUserBean>>()

    fun loadPositions(source: String = "") {
        // Only the exact string "identification" uses IdentityRepository. The default empty source
        // and any other value use PositionRepository, and both write into the same positions
        // holder.
        if (source == "identification") {
            identityRepository.getPositions(positions)
        } else {
            positionRepository.getPositions(positions)
        }
    }

    fun getPositions(): MutableLiveData<LoadDataResult<List<PositionParentBean>>> {
        return positions
    }

    fun getMdUser(): MutableLiveData<LoadDataResult<MdUserBean>> {
        return mdUser
    }

    fun submitIdentity(identity: String, identityRemark: String, type: Int) {
        identificationRepository.submitIdentity(identity, identityRemark, type, mdUser)
    }
}
