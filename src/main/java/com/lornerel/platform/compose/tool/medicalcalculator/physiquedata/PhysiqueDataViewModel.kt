/*
 * Holds the state of a body-measurement calculator screen and turns UI actions into state changes
 * and one-off messages. Every action enters through dispatch. The height, weight and role handlers
 * validate input and clear any earlier result. The calculation handler checks the role and both
 * values, then builds BMI, three body-surface-area estimates and a child dosage ratio as display
 * strings. The screen observes viewStates, and short messages go out through a buffered channel
 * read as a flow.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.PhysiqueDataTypes
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.ToolRoleBean
import com.lornerel.platform.compose.tools.core.utils.ToolUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.pow

class PhysiqueDataViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Always replaced with a copy rather than changed in place, so Compose sees a new value; only
     * this class can assign it.
     */
    var viewStates by mutableStateOf(PhysiqueDataViewState())
        private set

    /**
     * Buffered so that sends from the launched coroutines do not wait for a slow collector;
     * through receiveAsFlow each event reaches one collector only.
     */
    private val _viewEvents = Channel<PhysiqueDataEvent>(Channel.BUFFERED)
    val viewEvents = _viewEvents.receiveAsFlow()

    /**
     * 体表面积（中国人通用公式）
     */
    private fun bodySurfaceAreaCurrency(
        height: Double,
        weight: Double
    ): Double {
        // Uses centimetres and kilograms: 170 cm and 60 kg give 1.037 + 0.744 - 0.0099 = 1.7711,
        // shown as 1.771.
        return 0.0061 * height + 0.0124 * weight - 0.0099
    }

    private fun calculation() {
        viewModelScope.launch {
            // The first role whose state is true is used. Checks run in the order role, height,
            // weight, and the first failure sends a message and leaves the state untouched.
            val role = viewStates.roles.firstOrNull { it.state } ?: kotlin.run {
                _viewEvents.send(PhysiqueDataEvent.ShowMessage("请选择类别"))
                return@launch
            }
            if (viewStates.height <= 0.0) {
                _viewEvents.send(PhysiqueDataEvent.ShowMessage("身高不能为0"))
                return@launch
            }
            if (viewStates.weight <= 0.0) {
                _viewEvents.send(PhysiqueDataEvent.ShowMessage("体重不能为0"))
                return@launch
            }
            val bmi = calculationFormulaBMI(height = viewStates.height, weight = viewStates.weight)
            val bmiStr = formatNumber(bmi, "#.#")
            val bsa = calculationFormulaBSA(
                roleId = role.roleId,
                height = viewStates.height,
                weight = viewStates.weight
            )
            val bsaStr = formatNumber(bsa, "#.##")
            val bsas = calculationFormulaStevenson(height = viewStates.height, weight = viewStates.weight)
            val bsasStr = formatNumber(bsas, "#.###")
            val bsag = bodySurfaceAreaCurrency(height = viewStates.height, weight = viewStates.weight)
            val bsagStr = formatNumber(bsag, "#.###")
            // Uses the unformatted, role-dependent BSA so that rounding for display does not carry
            // into the dosage.
            val pd = dosage(bsa = bsa)
            val pdStr = formatNumber(pd, "#.##")
            // The list order is the display order, and each entry carries its BMiType tag.
            viewStates = viewStates.copy(
                result = listOf(
                    PhysiqueDataResultBean(
                        title = "BMI",
                        content = bmiStr,
                        unit = "kg/㎡",
                        type = BMiType.BMI
                    ),
                    PhysiqueDataResultBean(
                        title = "体表面积简易公式",
                        content = bsaStr,
                        unit = "㎡",
                        type = BMiType.BSA
                    ),
                    PhysiqueDataResultBean(
                        title = "体表面积(Stevenson公式)",
                        content = bsasStr,
                        unit = "㎡",
                        type = BMiType.BSAS
                    ),
                    PhysiqueDataResultBean(
                        title = "中国人体表面积通用公式",
                        content = bsagStr,
                        unit = "㎡",
                        type = BMiType.BSAG
                    ),
                    PhysiqueDataResultBean(
                        title = "儿童用药剂量公式（以成人剂量为1）",
                        content = pdStr,
                        unit = "",
                        type = BMiType.PD
                    )
                )
            )
        }
    }

    /**
     * 计算BMI（体重指数）
     */
    private fun calculationFormulaBMI(
        height: Double,
        weight: Double
    ): Double {
        // Height is converted from centimetres to metres before squaring: 60 kg at 170 cm gives 60
        // / 2.89 ≈ 20.76, shown as 20.8.
        return weight / (height / 100).pow(2)
    }

    /**
     * 计算体表面积
     */
    private fun calculationFormulaBSA(
        roleId: Int,
        height: Double,
        weight: Double
    ): Double {
        // Children use a piecewise weight formula: 20 kg gives 0.8 and 40 kg gives 0.02 × 10 +
        // 1.05 = 1.25. Any other role uses √(height × weight / 3600): 170 cm and 60 kg give about
        // 1.683.
        return if (roleId == PhysiqueDataTypes.Children.code) {
            if (weight < 30.0) 0.035 * weight + 0.1 else 0.02 * (weight - 30.0) + 1.05
        } else {
            ((weight * height) / 3600).pow(0.5)
        }
    }

    /**
     * 体表面积（Stevenson公式）
     */
    private fun calculationFormulaStevenson(
        height: Double,
        weight: Double
    ): Double {
        // Same inputs as the general formula with different coefficients: 170 cm and 60 kg give
        // 1.037 + 0.768 - 0.1529 = 1.6521.
        return 0.0061 * height + 0.0128 * weight - 0.1529
    }

    /**
     * 复制计算结果
     */
    private fun copyCalculationResult(content: PhysiqueDataResultBean) {
        viewModelScope.launch {
            // Copies the value and its unit joined by a space; the dosage entry has an empty unit,
            // so its text ends with a space.
            val result = ToolUtils.copyContentToClipboard(getApplication(), "${content.content} ${content.unit}")
            if (result) {
                _viewEvents.send(PhysiqueDataEvent.ShowMessage("已复制至剪切板"))
            } else {
                _viewEvents.send(PhysiqueDataEvent.ShowMessage("复制至剪切板失败，请重试"))
            }
        }
    }

    /**
     * 儿童用药量公式(以成人剂量为1) (体表面积 x1/1.7)
     */
    private fun dosage(
        bsa: Double
    ): Double {
        // Multiplying by 1.0 leaves the value unchanged, so a BSA of 0.85 gives 0.5.
        return bsa.times(1.0).div(1.7);
    }

    /**
     * 格式化计算结果
     */
    private fun formatNumber(
        number: Double,
        pattern: String = "#.##"
    ): String {
        // BigDecimal.valueOf uses the double's decimal text, so HALF_UP rounds halfway values as
        // written. minimumIntegerDigits = 1 makes 0.5 print as "0.5" instead of ".5", and the '#'
        // patterns drop trailing zeros.
        val df = DecimalFormat(pattern)
        df.roundingMode = RoundingMode.HALF_UP
        df.minimumIntegerDigits = 1
        return df.format(BigDecimal.valueOf(number))
    }

    /**
     * Keeps digits and only the first dot, caps the integer and fraction lengths, then drops one
     * leading zero: "01a2.345.6" becomes "012.3456", then "012.3", then "12.3". Empty input stays
     * empty.
     */
    private fun getValidatedNumber(number: String, integerNum: Int = 3, decimalNum: Int = 1): String {
        var validatedNumber = number.filterIndexed { index, c ->
            c in "0123456789" || (c == '.' && number.indexOf('.') == index)
        }
        if (validatedNumber.contains('.')) {
            val integerPart = validatedNumber.substringBefore('.')
            val decimalPart = validatedNumber.substringAfter('.')
            validatedNumber = integerPart.take(integerNum) + '.' + decimalPart.take(decimalNum)
        } else {
            validatedNumber = validatedNumber.take(integerNum)
        }
        return if (validatedNumber.startsWith("0") && !validatedNumber.startsWith("0.") && validatedNumber.length>1) {
            validatedNumber.removePrefix("0")
        } else {
            validatedNumber
        }
    }
    /**
     * BigDecimal keeps the fraction exact, so 170.5 + 1 gives 171.5. Whole results are passed on
     * as integer text, so 171.0 becomes "171". updateHeight ignores any result that falls out of
     * range.
     */
    private fun increaseOrDecreaseHeight(
        isIncrease: Boolean
    ) {
        val age = if (isIncrease) {
            val bigDecimal = BigDecimal.valueOf(viewStates.height)
            bigDecimal.add(BigDecimal.ONE).toDouble()
        } else {
            val bigDecimal = BigDecimal.valueOf(viewStates.height)
            bigDecimal.subtract(BigDecimal.ONE).toDouble()
        }
        val i = age.toInt()
        if (age > i) {
            updateHeight(age.toString())
        } else {
            updateHeight(i.toString())
        }
    }
    /**
     * Works like the height stepper, but the text goes through updateWeight, which keeps two
     * decimals.
     */
    private fun increaseOrDecreaseWeight(
        isIncrease: Boolean
    ) {
        val age = if (isIncrease) {
            val bigDecimal = BigDecimal.valueOf(viewStates.weight)
            bigDecimal.add(BigDecimal.ONE).toDouble()
        } else {
            val bigDecimal = BigDecimal.valueOf(viewStates.weight)
            bigDecimal.subtract(BigDecimal.ONE).toDouble()
        }
        val i = age.toInt()
        if (age > i) {
            updateWeight(age.toString())
        } else {
            updateWeight(i.toString())
        }
    }
    /**
     * Empty or unparseable text counts as the minimum, so clearing the field sets the height to 0
     * and shows "0". Out-of-range values change nothing. Increasing stops within 0.9 of the
     * maximum (249.2 < 249.1 is false), decreasing needs at least the minimum plus 1, and every
     * accepted change clears the result.
     */
    private fun updateHeight(age: String) {
        val validatedAge = getValidatedNumber(age)
        val number = validatedAge.toDoubleOrNull() ?: physiqueDataHeightMin
        if (number in physiqueDataHeightMin..physiqueDataHeightMax) {
            Log.d("tck6666", "height text:$validatedAge,age:$number")
            viewStates = viewStates.copy(
                height = number,
                heightDesc = validatedAge.ifEmpty { "0" },
                heightCanInc = number < (physiqueDataHeightMax - 0.9),
                heightCanDec = number >= (physiqueDataHeightMin + 1.0),
                result = null
            )
        }
    }
    /**
     * Selects every role with the matching roleId and deselects the rest. Any roleId other than
     * Adult gets the Children defaults. Both step flags are re-enabled, and toInt drops any
     * fraction from the shown text.
     */
    private fun updateRole(role: ToolRoleBean) {
        val roles = viewStates.roles.map {
            it.copy(
                state = it.roleId == role.roleId
            )
        }
        Log.d("tck6666", "roles:${roles}")
        val height = if (role.roleId == PhysiqueDataTypes.Adult.code) PhysiqueDataTypes.Adult.defaultHeight else PhysiqueDataTypes.Children.defaultHeight
        val weight = if (role.roleId == PhysiqueDataTypes.Adult.code) PhysiqueDataTypes.Adult.defaultWeight else PhysiqueDataTypes.Children.defaultWeight
        viewStates = viewStates.copy(
            roles = roles,
            height = height,
            heightDesc = height.toInt().toString(),
            heightCanInc = true,
            heightCanDec = true,
            weight = weight,
            weightDesc = weight.toInt().toString(),
            weightCanInc = true,
            weightCanDec = true,
            result = null
        )
    }
    /**
     * Like updateHeight, but allows two decimals and stops increasing within 0.99 of the maximum,
     * so 249.01 cannot step up.
     */
    private fun updateWeight(age: String) {
        val validatedAge = getValidatedNumber(age, 3, 2)
        val number = validatedAge.toDoubleOrNull() ?: physiqueDataWeightMin
        if (number in physiqueDataWeightMin..physiqueDataWeightMax) {
            Log.d("tck6666", "weight text:$validatedAge,age:$number")
            viewStates = viewStates.copy(
                weight = number,
                weightDesc = validatedAge.ifEmpty { "0" },
                weightCanInc = number < (physiqueDataWeightMax - 0.99),
                weightCanDec = number >= (physiqueDataWeightMin + 1.0),
                result = null
            )
        }
    }

    /**
     * The single public entry point, sending each action type to one private handler; height and
     * weight actions carry either raw text or an increase flag.
     */
    fun dispatch(action: PhysiqueDataViewAction) {
        when (action) {
            is PhysiqueDataViewAction.Calculation -> calculation()
            is PhysiqueDataViewAction.IncreaseOrDecreaseHeight -> increaseOrDecreaseHeight(action.content)
            is PhysiqueDataViewAction.UpdateHeight -> updateHeight(action.content)
            is PhysiqueDataViewAction.UpdateRole -> updateRole(action.content)
            is PhysiqueDataViewAction.UpdateWeight -> updateWeight(action.content)
            is PhysiqueDataViewAction.IncreaseOrDecreaseWeight -> increaseOrDecreaseWeight(action.content)
            is PhysiqueDataViewAction.CopyCalculation -> copyCalculationResult(action.content)
        }
    }
}
