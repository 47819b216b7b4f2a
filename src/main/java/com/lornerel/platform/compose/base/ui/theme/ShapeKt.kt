/*
 * Material shape sets, plus reusable rounded-corner shapes named after their corner radius in dp.
 */
package com.lornerel.platform.compose.base.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * YYSTheme uses this set as its Material shapes, so large components get square corners.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * An alternate set whose radii grow from 2.5 to 4 to 8 dp, small to large.
 */
val SosShapes = Shapes(
    small = RoundedCornerShape(2.5.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(8.dp)
)

public val Shape2: RoundedCornerShape = RoundedCornerShape(2.dp)
public val Shape2_5: RoundedCornerShape = RoundedCornerShape(2.5.dp)
public val Shape4: RoundedCornerShape = RoundedCornerShape(4.dp)
public val Shape8: RoundedCornerShape = RoundedCornerShape(8.dp)
public val Shape21: RoundedCornerShape = RoundedCornerShape(21.dp)
