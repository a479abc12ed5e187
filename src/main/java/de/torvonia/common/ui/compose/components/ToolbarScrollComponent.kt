/*
 * A value holding a node's window offset and size in pixels, plus an associated color.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize

data class ToolbarScrollComponent(
  val positionInWindow: Offset,
  val size: IntSize,
  val color: Color,
)
