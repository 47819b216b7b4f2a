/*
 * Turns view-model events into toasts: a ShowMessage event shows its message as a centred toast,
 * and any other event is ignored.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

import android.content.Context

import com.zensavik.dia.common.utils.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class PhysiqueDataToastCollector(private val context: Context) : FlowCollector<PhysiqueDataEvent> {
    override suspend fun emit(value: PhysiqueDataEvent) {
        if (value is PhysiqueDataEvent.ShowMessage) {
            ToastUtils.showCenterToast(context, value.message)
        }
    }
}
