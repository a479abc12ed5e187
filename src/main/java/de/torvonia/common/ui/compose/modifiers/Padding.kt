/*
 * Grows existing padding by a uniform amount and applies the sum as layout padding.
 */
package de.torvonia.common.ui.compose.modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Start and end resolve as left-to-right and come back as absolute sides; for example 8.dp on each
 * side plus 24.dp gives 32.dp on each side.
 */
fun PaddingValues.add(all: Dp): PaddingValues =
    PaddingValues.Absolute(
        top = calculateTopPadding() + all,
        bottom = calculateBottomPadding() + all,
        left = calculateLeftPadding(LayoutDirection.Ltr) + all,
        right = calculateRightPadding(LayoutDirection.Ltr) + all,
    )

fun Modifier.contentPadding(
    paddingValues: PaddingValues,
    contentPadding: Dp = 24.dp
): Modifier = padding(paddingValues.add(contentPadding))
