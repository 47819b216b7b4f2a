/*
 * Turns view-model events into visible messages: a ShowMessage event becomes a centred toast, and
 * any other event is ignored.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import android.content.Context

import com.zensavik.dia.common.utils.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class ToastEventCollector(
    private val context: Context
) : FlowCollector<CreatinineClearanceCalculationEvent> {
    /**
     * Runs on the page's collecting coroutine, one event at a time.
     */
    override suspend fun emit(event: CreatinineClearanceCalculationEvent) {
        when (event) {
            is CreatinineClearanceCalculationEvent.ShowMessage -> {
                ToastUtils.showCenterToast(context, event.message)
            }

            else -> {

            }
        }
    }
}
