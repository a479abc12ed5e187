package de.torvonia.common.ui.compose.modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier

/**
 * Layout of an `AndroidView` that hosts a platform `TextView`: as wide as its parent, as high as
 * its text.
 */
fun Modifier.textViewContainer(): Modifier = fillMaxWidth().wrapContentHeight()
