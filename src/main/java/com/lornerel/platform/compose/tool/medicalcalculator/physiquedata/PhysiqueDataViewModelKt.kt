/*
 * Bounds that updateHeight and updateWeight check entered height and weight against, plus zero
 * defaults.
 */
@file:JvmName("PhysiqueDataViewModelKt")

package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

const val physiqueDataHeightMax = 250.0
const val physiqueDataWeightMax = 250.0
const val physiqueDataHeightDefault = 0.0
const val physiqueDataWeightDefault = 0.0
const val physiqueDataHeightMin = 0.0
const val physiqueDataWeightMin = 0.0
