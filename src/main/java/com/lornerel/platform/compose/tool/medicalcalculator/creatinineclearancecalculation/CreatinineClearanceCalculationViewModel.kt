/*
 * Backs a creatinine clearance calculator screen: the UI sends every user action through dispatch,
 * and the view model answers by replacing the immutable viewStates snapshot or by sending one-off
 * messages on viewEvents. Text inputs for age, weight and serum creatinine pass through
 * getValidatedNumber, are parsed, and are range-checked against the constants above before the
 * state changes; input out of range is silently dropped. Gender and unit selections rebuild their
 * lists so that only the chosen entries are marked. Every update clears result, so a result is
 * shown only after an explicit Calculation action has validated the current state and run
 * calculationFormula.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.Genders
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.SerumCreatinineValueUnit
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.SerumCreatinineValueUnitBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.ToolRoleBean
import com.lornerel.platform.compose.tools.core.utils.ToolUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/** 年龄默认值 */
const val ageDefault = 40.0

/** 年龄最大值 */
const val ageMax = 120.0

/** 年龄最小值 */
const val ageMin = 0.0

/** 体重默认值 */
const val weightDefault = 60.0

/** 体重最大值 */
const val weightMax = 250.0

/** 体重最小值 */
const val weightMin = 0.0

/** 血清肌酐浓度最大值*/
const val serumCreatinineValueMax = 999.0

/** 血清肌酐浓度最小值*/
const val serumCreatinineValueMin = 0.0

/**
 * 肌酐清除率计算页面 ViewModel
 */
class CreatinineClearanceCalculationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Compose state, so composables that read it recompose on each reassignment; the private
     * setter keeps this class the only writer, and all changes go through copy so every update is
     * a whole new snapshot.
     */
    var viewStates by mutableStateOf(CreatinineClearanceCalculationViewState())
        private set

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills, and
     * receiveAsFlow hands each event to a single collector exactly once, which suits transient
     * messages that must not replay on recomposition.
     */
    private val _viewEvents = Channel<CreatinineClearanceCalculationEvent>(Channel.BUFFERED)

    /**
     * 页面事件
     */
    val viewEvents = _viewEvents.receiveAsFlow()


    /** 计算 **/
    private fun calculation() {
        // Runs in a coroutine because _viewEvents.send is a suspend function; checks run in a
        // fixed order and the first failure sends its message and stops, so only one message
        // appears per attempt.
        viewModelScope.launch {
            val gender = viewStates.genders.firstOrNull { it.state }
            if (gender == null) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "请选择性别"))
                return@launch
            }

            if (viewStates.age <= 0.0) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "年龄不能为0"))
                return@launch
            }

            if (viewStates.weight <= 0.0) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "体重不能为0"))
                return@launch
            }

            // The description is checked before the number because an empty serum field keeps an
            // empty description (unlike age and weight, which fall back to "0"), so this catches a
            // blank field with its own message.
            if (viewStates.serumCreatinineValueDesc.isEmpty()) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "请填写血清肌酐数值"))
                return@launch
            }

            if (viewStates.serumCreatinineValue <= 0.0) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "血清肌酐不能为0"))
                return@launch
            }

            val unit = viewStates.serumCreatinineUnits.firstOrNull { it.state }
            if (unit == null) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "请选择血清肌酐单位"))
                return@launch
            }

            // Example for a male, age 40, weight 60, serum value 1 in a non-UMol unit:
            // (140-40)*60/(72*1) = 83.333..., which is formatted below as "83.33".
            val result = calculationFormula(
                age = viewStates.age,
                weight = viewStates.weight,
                serumCreatinineValue = viewStates.serumCreatinineValue,
                roleId = gender.roleId,
                unitCode = unit.code
            )
            // "0.##" keeps at most two decimals and drops trailing zeros, so 50.0 prints "50" and
            // 70.8333 prints "70.83". BigDecimal.valueOf rounds from the double's shortest decimal
            // string, so HALF_UP works on the digits a user would expect.
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            val calculationResultBean = CalculationResultBean(
                title = "${gender.roleName}肌酐清除率",
                result = decimalFormat.format(BigDecimal.valueOf(result))
            )
            // A result is stored only after every check passes. Each update method resets
            // result to null, so a result never outlives the inputs it was computed
            // from.
            viewStates = viewStates.copy(result = calculationResultBean)
        }
    }

    /**
     * ##男性：肌酐清除率（mL/min）=[（140－年龄）×体重（kg）]/（72×血清肌酐浓度（mmol/L））
     * ##女性：肌酐清除率（mL/min）=[（140－年龄）×体重（kg）]/（72×血清肌酐浓度（mmol/L））×0.85或肌酐清除率（mL/min）=[（140-年龄）×体重（kg）]/（0.818×血清肌酐浓度（μmol/L））×0.85
     * @param age 年龄（岁）
     * @param weight 体重（kg）
     * @param serumCreatinineValue 血清肌酐浓度
     * @param roleId 性别 [ToolRoleBean]
     * @param unitCode 血清肌酐浓度单位 [SerumCreatinineValueUnit]
     */
    private fun calculationFormula(
        age: Double,
        weight: Double,
        serumCreatinineValue: Double,
        roleId: Int,
        unitCode: Int
    ): Double {
        // calculation rejects values at or below zero before calling, so this guard only matters
        // for other callers; it returns 0 instead of letting the division yield Infinity.
        if (serumCreatinineValue == 0.0) return 0.0
        // The UMol code selects the 0.818 divisor, and any other unit code uses 72. With ageMax at
        // 120, (140 - age) stays at least 20, so the result is positive for positive weight and
        // serum values. Example in UMol: 100*60/(0.818*88) ≈ 83.35.
        var result = ((140 - age) * weight) / (if (unitCode == SerumCreatinineValueUnit.UMol.code) (0.818 * serumCreatinineValue) else (72 * serumCreatinineValue))
        // The female factor is applied after the division. Continuing the male example, a female
        // patient gets 83.333 * 0.85 ≈ 70.83.
        if (roleId == Genders.Female.code) {
            result *= 0.85
        }
        return result
    }


    /** 复制计算结果 **/
    private fun copyCalculationResult(calculationResult: CalculationResultBean) {
        // The clipboard text adds the "mL/min" unit to the already formatted result string; the
        // Boolean from copyContentToClipboard picks the success or failure message.
        viewModelScope.launch {
            if (ToolUtils.copyContentToClipboard(
                    context = getApplication(),
                    content = "${calculationResult.result}mL/min",
                )
            ) {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "已复制至剪切板"))
            } else {
                _viewEvents.send(CreatinineClearanceCalculationEvent.ShowMessage(message = "复制至剪切板失败，请重试"))
            }
        }
    }


    /** 校验并过滤小数输入框内容 */
    private fun getValidatedNumber(
        number: String,
        maxIntegerDigits: Int = 3,
        maxDecimalDigits: Int = 1
    ): String {
        // 步骤1: 过滤非法字符
        val filteredNumber = number.filterIndexed { index, char ->
            // 允许数字
            char in "0123456789" ||
                    // 只允许第一个小数点
                    (char == '.' && number.indexOf('.') == index)
        }

        // 步骤2: 处理小数点并限制小数位数
        val decimalParts = if (filteredNumber.contains('.')) {
            // Worked example with the defaults (3 integer, 1 decimal): "0012.345" splits into
            // "0012" and "345", and these are cut to "001" and "3", giving "001.3". Step 3 then
            // gives "01.3", which parses to 1.3.
            val integerPart = filteredNumber.substringBefore('.')
            val decimalPart = filteredNumber.substringAfter('.')

            // 截断整数部分和小数部分
            val truncatedIntegerPart = integerPart.take(maxIntegerDigits)
            // A trailing dot is kept: "12." becomes "12." with an empty decimal part, so the user
            // can go on typing decimals, and it still parses to 12.0.
            val truncatedDecimalPart = decimalPart.take(maxDecimalDigits)

            "$truncatedIntegerPart.$truncatedDecimalPart"
        } else {
            // 只有整数部分
            filteredNumber.take(maxIntegerDigits)
        }

        // 步骤3: 处理前导零
        return if (decimalParts.startsWith("0") && !decimalParts.startsWith("0.") && decimalParts.length > 1) {
            // Only one leading zero is removed per call. Since this runs on every keystroke,
            // typing "05" becomes "5", while "0" alone and "0.5" are left as they are.
            decimalParts.removePrefix("0")
        } else {
            decimalParts
        }
    }

    /**
     * 年龄加一（岁）或年龄减一（岁）
     * @param increase true 加一；false 减一
     */
    private fun increaseOrDecreaseAge(increase: Boolean) {
        // Adds or subtracts in BigDecimal so that a value like 40.1 becomes exactly 41.1 instead
        // of picking up binary rounding noise, and then feeds the result back through updateAge so
        // the range checks and flags apply.
        val age = viewStates.age
        val increaseAge = if (increase) {
            BigDecimal.valueOf(age).add(BigDecimal.ONE).toDouble()
        } else {
            BigDecimal.valueOf(age).subtract(BigDecimal.ONE).toDouble()
        }

        // Whole results are passed as integer strings, so 41.0 is sent as "41" and the field does
        // not show a ".0"; 41.5 is kept as "41.5".
        if (increaseAge > increaseAge.toInt()) {
            updateAge(age = increaseAge.toString())
        } else {
            updateAge(age = increaseAge.toInt().toString())
        }
    }

    /**
     * 体重加一（kg）或体重减一（kg）
     * @param increase true 加一；false 减一
     */
    private fun increaseOrDecreaseWeight(increase: Boolean) {
        // Works the same way as the age stepper, with the result routed through updateWeight and
        // its two-decimal limit and weightMax range.
        val weight = viewStates.weight
        val increaseWeight = if (increase) {
            BigDecimal.valueOf(weight).add(BigDecimal.ONE).toDouble()
        } else {
            BigDecimal.valueOf(weight).subtract(BigDecimal.ONE).toDouble()
        }
        if (increaseWeight > increaseWeight.toInt()) {
            updateWeight(weight = increaseWeight.toString())
        } else {
            updateWeight(weight = increaseWeight.toInt().toString())
        }
    }

    /**
     * 更新年龄
     * @param age 年龄（岁）
     */
    private fun updateAge(age: String) {
        // Blank or unparsable input becomes 0.0, which is in range, so clearing the field sets age
        // to 0 and ageDesc to "0" instead of leaving it empty.
        val value = getValidatedNumber(number = age).toDoubleOrNull() ?: 0.0
        // 判断年龄大小
        if (value in ageMin..ageMax) {
            Log.d(
                "tck6666", "age text:${
                    getValidatedNumber(
                        number = age
                    )
                },age:$value"
            )
            // ageCanInc needs age < 119.1 so that +1 stays within ageMax. From 119.1 the sum
            // 120.1 would fail the range check and leave the state unchanged.
            viewStates = viewStates.copy(
                age = value,
                ageDesc = getValidatedNumber(number = age).ifEmpty { "0" },
                ageCanInc = value < ageMax - 0.9,
                ageCanDec = value >= 1.0,
                result = null
            )
        }
    }

    /** 更新性别 */
    private fun updateGender(gender: ToolRoleBean) {
        // Marks as selected every entry whose roleId matches the chosen one and clears the rest,
        // so calculation's firstOrNull { it.state } finds the selection.
        val genders = viewStates.genders
        val currentGenders = mutableListOf<ToolRoleBean>()
        for (constant in genders) {
            currentGenders.add(constant.copy(state = constant.roleId == gender.roleId))
        }
        Log.d("tck6666", "gender:${currentGenders}")
        viewStates = viewStates.copy(genders = currentGenders, result = null)
    }

    /**
     * 更新血清肌酐浓度
     */
    private fun updateSerumCreatinineValue(serumCreatinineValue: String) {
        // Serum creatinine allows three decimals, and its description is not defaulted to "0", so
        // an empty field stays visibly empty for the check in calculation.
        val value = getValidatedNumber(
            number = serumCreatinineValue,
            maxIntegerDigits = 3,
            maxDecimalDigits = 3
        ).toDoubleOrNull() ?: 0.0
        // 判断血清肌酐浓度大小
        if (value in serumCreatinineValueMin..serumCreatinineValueMax) {
            Log.d(
                "tck6666",
                "serumCreatinineValueDesc:${
                    getValidatedNumber(
                        number = serumCreatinineValue,
                        maxIntegerDigits = 3,
                        maxDecimalDigits = 3
                    )
                } serumCreatinineValue:$value"
            )
            viewStates = viewStates.copy(
                serumCreatinineValue = value,
                serumCreatinineValueDesc = getValidatedNumber(
                    number = serumCreatinineValue,
                    maxIntegerDigits = 3,
                    maxDecimalDigits = 3
                ),
                result = null
            )
        }
    }

    /** 更新血清肌酐浓度单位 */
    private fun updateSerumCreatinineValueUnit(serumCreatinineValueUnit: SerumCreatinineValueUnitBean) {
        // Same selection rebuild as updateGender, matched on code; calculationFormula reads only
        // the selected unit's code.
        val serumCreatinineUnits = viewStates.serumCreatinineUnits
        val currentSerumCreatinineUnits = mutableListOf<SerumCreatinineValueUnitBean>()
        for (constant in serumCreatinineUnits) {
            currentSerumCreatinineUnits.add(
                constant.copy(
                    state = constant.code == serumCreatinineValueUnit.code
                )
            )
        }
        Log.d("tck6666", "gender:${currentSerumCreatinineUnits}")
        viewStates = viewStates.copy(serumCreatinineUnits = currentSerumCreatinineUnits, result = null)
    }

    /**
     * 更新体重
     * @param weight 体重（kg）
     */
    private fun updateWeight(weight: String) {
        // Weight allows two decimals, so weightCanInc below uses 249.01: from there +1 gives
        // 250.01, which would fail the weightMax check and leave the state unchanged.
        val value =
            getValidatedNumber(
                number = weight,
                maxIntegerDigits = 3,
                maxDecimalDigits = 2
            ).toDoubleOrNull() ?: 0.0

        if (value in weightMin..weightMax) {
            Log.d(
                "tck6666", "weightDesc:${
                    getValidatedNumber(
                        number = weight,
                        maxIntegerDigits = 3,
                        maxDecimalDigits = 2
                    )
                } weight:$value"
            )
            viewStates = viewStates.copy(
                weight = value,
                weightDesc = getValidatedNumber(
                    number = weight,
                    maxIntegerDigits = 3,
                    maxDecimalDigits = 2
                ).ifEmpty { "0" },
                weightCanInc = value < weightMax - 0.99,
                weightCanDec = value >= 1.0,
                result = null
            )
        }
    }

    /**
     * 页面行为处理
     */
    fun dispatch(action: CreatinineClearanceCalculationViewAction) {
        // Single entry point for the screen; each action maps to one private handler, and only
        // Calculation and CopyCalculation launch coroutines.
        when (action) {
            is CreatinineClearanceCalculationViewAction.UpdateAge -> updateAge(age = action.content)
            is CreatinineClearanceCalculationViewAction.IncreaseOrDecreaseAge -> increaseOrDecreaseAge(increase = action.content)
            is CreatinineClearanceCalculationViewAction.UpdateGender -> updateGender(gender = action.content)
            is CreatinineClearanceCalculationViewAction.UpdateSerumCreatinineValue -> updateSerumCreatinineValue(
                serumCreatinineValue = action.content
            )

            is CreatinineClearanceCalculationViewAction.UpdateSerumCreatinineValueUnit -> updateSerumCreatinineValueUnit(
                serumCreatinineValueUnit = action.content
            )

            is CreatinineClearanceCalculationViewAction.UpdateWeight -> updateWeight(weight = action.content)
            is CreatinineClearanceCalculationViewAction.IncreaseOrDecreaseWeight -> increaseOrDecreaseWeight(
                increase = action.content
            )

            CreatinineClearanceCalculationViewAction.Calculation -> calculation()
            is CreatinineClearanceCalculationViewAction.CopyCalculation -> copyCalculationResult(calculationResult = action.content)
        }
    }
}
