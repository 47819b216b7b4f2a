/*
 * Builds the physique-data calculator screen: a white card with a role picker, height and weight
 * inputs with step buttons, and a calculate button, followed by a result list. Each user action
 * becomes a PhysiqueDataViewAction passed to the view model's dispatch, while everything shown is
 * read back from model.viewStates, so the screen redraws from state rather than keeping its own.
 * One-off events from viewEvents are collected for as long as the content stays composed and
 * handed to PhysiqueDataToastCollector.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor
import com.lornerel.platform.compose.tool.medicalcalculator.widget.MyButton
import com.lornerel.platform.compose.tool.medicalcalculator.widget.TextFieldAndClickInput
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.PersonContainer

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PhysiqueDataContent(model: PhysiqueDataViewModel = viewModel()) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, the effect starts once on entering composition and is cancelled on leaving,
    // so exactly one collector runs and collect suspends for that whole time.
    LaunchedEffect(Unit) {
        model.viewEvents.collect(PhysiqueDataToastCollector(context))
    }


    // The outer column scrolls, so the card and a result list of any length stay reachable on
    // short screens.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp)
        .verticalScroll(scrollState)) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White, shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 11.5.dp)) {
            PersonContainer(roles = model.viewStates.roles, onClickRole = {
                model.dispatch(PhysiqueDataViewAction.UpdateRole(it))
            })
            // The two trailing flags are passed by position after named lambdas, which Kotlin
            // accepts only while onValueChange and onClick keep their declared places; reordering
            // the parameters breaks this call. A step press hides the keyboard and clears focus
            // before the change is dispatched.
            TextFieldAndClickInput("身高（厘米）",
                model.viewStates.heightDesc,
                onValueChange = {
                    model.dispatch(
                        PhysiqueDataViewAction.UpdateHeight(it)
                    )
                },
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    model.dispatch(
                        PhysiqueDataViewAction.IncreaseOrDecreaseHeight(it)
                    )
                },
                model.viewStates.heightCanDec,
                model.viewStates.heightCanInc
            )
            // Same wiring as the height input, with the weight actions and the weight step flags.
            TextFieldAndClickInput("体重（公斤）",
                model.viewStates.weightDesc,
                onValueChange = {
                    model.dispatch(
                        PhysiqueDataViewAction.UpdateWeight(it)
                    )
                },
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    model.dispatch(
                        PhysiqueDataViewAction.IncreaseOrDecreaseWeight(it)
                    )
                },
                model.viewStates.weightCanDec,
                model.viewStates.weightCanInc
            )
            Spacer(Modifier.height(10.dp))
            // Like the step buttons, pressing calculate hides the keyboard and clears focus before
            // the Calculation action is dispatched.
            MyButton(text = "计算", onClickListener = {
                keyboardController?.hide()
                focusManager.clearFocus()
                model.dispatch(PhysiqueDataViewAction.Calculation)
            })
            Spacer(Modifier.height(13.5.dp))
        }
        // Results sit outside the white card; a copy request is sent back to the model with the
        // tapped bean.
        PhysiqueDataResult(
            items = model.viewStates.result,
            onCopy = { model.dispatch(PhysiqueDataViewAction.CopyCalculation(it)) })
        Spacer(Modifier.height(30.dp))

    }
}

/**
 * Fills the screen with a light grey background and lets PhysiqueDataContent obtain its own model.
 */
@Composable
fun PhysiqueDataPage() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF8F8F8))
    ) {
        PhysiqueDataContent()
    }
}

@Preview(showBackground = true)
@Composable
fun PhysiqueDataPagePreview() {
    PhysiqueDataPage()
}

/**
 * Draws nothing, not even the heading, when items is null or empty; onCopy may be null and is
 * passed to each item unchanged.
 */
@Composable
fun PhysiqueDataResult(
    items: List<PhysiqueDataResultBean>?, onCopy: ((PhysiqueDataResultBean) -> Unit)? = null
) {
    if (!items.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 20.dp
                )
        ) {
            Text(
                text = "计算结果",
                style = TextStyle(
                    color = ThemeTextColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Each item gets a 10dp spacer above it, so three results give three spacer-and-item
            // pairs under the heading.
            items.indices.forEach { index ->
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )
                PhysiqueDataResultItem(items[index], onCopy)
            }
        }
    }
}
