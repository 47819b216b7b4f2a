package compose.home

import com.lornerel.manpower.supply.compose.bean.MixedSupplyOfManpowerShareInfoBean
import model.SelectedTaskInfo

/**
 * What the offer page shows: the offer, its share data, and whether loading it failed.
 */
data class MixedSupplyUiState(
    val selectedTask: SelectedTaskInfo? = null,
    val shareInfo: MixedSupplyOfManpowerShareInfoBean? = null,
    val hasError: Boolean = false,
)
