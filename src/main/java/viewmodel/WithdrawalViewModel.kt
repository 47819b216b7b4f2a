/*
 * Backs the withdrawal screen: refreshBalance loads the balance and the WeChat per-transfer limit,
 * withdraw submits an amount, and loadBalanceList loads balance records of one type for a page.
 * Results flow through private mutable holders that are exposed as read-only LiveData. The limit
 * falls back to 500 when the server value is missing or is not an integer.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.BalanceListBean
import com.zensavik.dia.common.bean.mine.MyBalanceBean
import kotlinx.coroutines.launch
import repository.BalanceRepository
import repository.BalanceType
import repository.FilePreviewRepository

class WithdrawalViewModel : BaseViewModel() {

    companion object {

        private val DEFAULT_TRANSFER_LIMIT = 500

        @JvmStatic
        fun getDefaultLimit(): Int {
            return DEFAULT_TRANSFER_LIMIT
        }
    }


    /**
     * The transfer-limit request is served by FilePreviewRepository, not BalanceRepository.
     */
    private val withdrawalRepository = FilePreviewRepository()

    private val balanceRepository = BalanceRepository()

    private val transferLimitResult = MutableLiveData<Int>()
    val transferLimit = transferLimitResult as LiveData<Int>

    private val balanceListResult = MutableLiveData<LoadDataResult<List<BalanceListBean>>>()
    val balanceList = balanceListResult as LiveData<LoadDataResult<List<BalanceListBean>>>

    private val balanceResult = MutableLiveData<LoadDataResult<BalanceListBean>>()
    val balance = balanceResult as LiveData<LoadDataResult<BalanceListBean>>

    private val myBalanceResult = MutableLiveData<LoadDataResult<MyBalanceBean>>()
    val myBalance = myBalanceResult as LiveData<LoadDataResult<MyBalanceBean>>

    /**
     * 加载微信的提现额度限制
     */
    private fun loadWechatTransferLimit() {
        viewModelScope.launch {
            val result = withdrawalRepository.getWechatTransferLimit()
            val bean = result.data?.let {
                it.firstOrNull()
            }
            // The limit is read from the name of the first returned entry. A name of "200" posts
            // 200, while a null list, an empty list, a null name or a name such as "abc" posts
            // 500.
            transferLimitResult.postValue(
                if (bean?.name == null) getDefaultLimit()
                else bean.name.toIntOrNull() ?: getDefaultLimit()
            )
        }
    }


    /**
     * 提现
     */
    fun withdraw(amount: Double) {
        balanceRepository.withdraw(amount, balanceResult)
    }


    fun refreshBalance() {
        balanceRepository.loadMyBalance(myBalanceResult)
        // The limit loads in its own coroutine, so the balance and the limit may arrive in either
        // order.
        loadWechatTransferLimit()
    }


    /**
     * @param position 页面
     * @param type 余额分类
     */
    fun loadBalanceList(position: Int, type: BalanceType) {
        balanceRepository.loadBalanceList(position, type, balanceListResult)
    }
}
