/*
 * Builds a creatinine clearance calculator screen: a scrolling form takes gender, age, weight and
 * serum creatinine with its unit, and a result card appears below it. Each user input becomes a
 * CreatinineClearanceCalculationViewAction passed to model.dispatch. The screen reads
 * model.viewStates back to show the field text, which step buttons are enabled and the result.
 * One-off events from model.viewEvents are collected for as long as the content stays composed and
 * shown as toasts. The page itself computes nothing; it forwards the Calculation and
 * CopyCalculation actions and draws what the state holds.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColorFF666666
import com.lornerel.platform.compose.tool.medicalcalculator.widget.MyButton
import com.lornerel.platform.compose.tool.medicalcalculator.widget.TextFieldAndClickInput
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.PersonContainer
import com.lornerel.platform.compose.tools.core.R

@Preview(showBackground = true)
@Composable
fun CreatinineClearanceCalculationPagePreview() {
    // The preview renders the whole page, so it also gets its view model through the default
    // viewModel() parameter of the content.
    CreatinineClearanceCalculationPage()
}

@Composable
fun CreatinineClearanceCalculationPage() {
    // Fills the screen with a light grey background so the white rounded cards of the content
    // stand out against it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF8F8F8))
    ) {
        CreatinineClearanceCalculationContent()
    }
}

/**
 * The model defaults to viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so the form state survives recomposition; a caller may pass its own
 * instance instead.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CreatinineClearanceCalculationContent(
    model: CreatinineClearanceCalculationViewModel = viewModel(),
) {
    val scrollState = rememberScrollState()
    val context = androidx.compose.ui.platform.LocalContext.current
    // This can be null when no software keyboard controller is available, hence the safe calls
    // wherever it is used.
    val keyboardController =
        androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current

    // Keyed on Unit, the effect starts once when the content enters composition and is cancelled
    // when it leaves, so recomposition never starts a second collector that would show each toast
    // twice.
    LaunchedEffect(Unit) {
        // collect suspends for the life of the effect and hands every event to
        // ToastEventCollector.emit in order.
        model.viewEvents.collect(ToastEventCollector(context))
    }

    // Scrolling lets the form and the result card be reached when together they are taller than
    // the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .verticalScroll(scrollState)
    ) {
        // 基础信息
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 11.5.dp)
        ) {
            // Tapping a role sends the value the widget reports as UpdateGender; which role is
            // shown as selected comes back through viewStates.genders.
            PersonContainer(
                model.viewStates.genders,
                onClickRole = {
                    model.dispatch(CreatinineClearanceCalculationViewAction.UpdateGender(it))
                }
            )
            // Typed text goes straight to UpdateAge. A step tap first hides the keyboard and
            // clears focus so the field stops editing, then forwards the widget's argument
            // unchanged. The enabled flags ageCanDec and ageCanInc come from the view model, so
            // the age limits are enforced there.
            TextFieldAndClickInput(
                "年龄（岁）",
                model.viewStates.ageDesc,
                onValueChange = {
                    model.dispatch(CreatinineClearanceCalculationViewAction.UpdateAge(it))
                },
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    model.dispatch(
                        CreatinineClearanceCalculationViewAction.IncreaseOrDecreaseAge(
                            it
                        )
                    )
                },
                isDecreaseSelected = model.viewStates.ageCanDec,
                isIncreaseSelected = model.viewStates.ageCanInc,
            )
            // Works like the age field: weightCanDec and weightCanInc decide which step buttons
            // are active.
            TextFieldAndClickInput(
                "体重（公斤）",
                model.viewStates.weightDesc,
                onValueChange = {
                    model.dispatch(CreatinineClearanceCalculationViewAction.UpdateWeight(it))
                },
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    model.dispatch(
                        CreatinineClearanceCalculationViewAction.IncreaseOrDecreaseWeight(
                            it
                        )
                    )
                },
                isDecreaseSelected = model.viewStates.weightCanDec,
                isIncreaseSelected = model.viewStates.weightCanInc,
            )
            // Changing the unit hides the keyboard like the step buttons do, while typing a value
            // only dispatches the new text.
            SerumCreatinineValue(
                model.viewStates.serumCreatinineUnits,
                onUnitChange = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    model.dispatch(CreatinineClearanceCalculationViewAction.UpdateSerumCreatinineValueUnit(it))
                },
                onValueChange = {
                    model.dispatch(CreatinineClearanceCalculationViewAction.UpdateSerumCreatinineValue(it))
                },
                value = model.viewStates.serumCreatinineValueDesc
            )
            Spacer(Modifier.height(10.dp))
            // Hides the keyboard and clears focus before asking the view model to calculate, so
            // the result card below is not covered.
            MyButton("计算", onClickListener = {
                keyboardController?.hide()
                focusManager.clearFocus()
                model.dispatch(CreatinineClearanceCalculationViewAction.Calculation)
            })
            Spacer(Modifier.height(15.dp))
        }

        // The copy callback sends back the same bean that is being shown, so the copied result
        // always matches the screen.
        CreatinineClearanceCalculationResult(model.viewStates.result, onCopyClick = {
            model.dispatch(CreatinineClearanceCalculationViewAction.CopyCalculation(it))
        })
        Spacer(Modifier.height(30.dp))
    }
}

@Composable
fun CreatinineClearanceCalculationResult(
    result: CalculationResultBean?,
    onCopyClick: (CalculationResultBean) -> Unit,
) {
    // A null result draws nothing, so the card appears only once the view model has stored a
    // result.
    result?.let {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(top = 20.dp, bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = result.title,
                style = TextStyle(
                    fontSize = 15.sp,
                    color = ThemeTextColor
                ),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = result.result,
                style = TextStyle(
                    fontSize = 35.sp,
                    fontWeight = FontWeight.Bold,
                    color = ThemeTextColor
                ),
            )
            // The unit label is fixed text; the number above it comes already formatted in
            // result.result.
            Text(
                text = "mL/min",
                style = TextStyle(
                    fontSize = 15.sp,
                    color = ThemeTextColorFF666666
                ),
            )
            Spacer(Modifier.height(23.dp))
            CopyResultButton { onCopyClick(result) }
        }
    }
}

@Composable
fun CopyResultButton(onClick: () -> Unit) {

    // A height of 28dp with 14dp corners makes the border a pill with fully round ends.
    Row(
        modifier = Modifier
            .height(28.dp)
            .border(
                width = 0.5f.dp,
                color = ThemeColor,
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 17.dp, vertical = 3.dp)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description repeats the label, so screen readers announce the action.
        Image(
            painter = painterResource(id = R.mipmap.icon_tool_copy_calculation_result),
            contentDescription = "复制本次结果"
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "复制本次结果",
            style = TextStyle(
                fontSize = 15.sp,
                color = ThemeColor
            )
        )
    }
}
