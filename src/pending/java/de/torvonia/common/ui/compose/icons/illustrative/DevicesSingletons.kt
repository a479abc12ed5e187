/*
 * Provides one shared composable lambda that shows the Devices vector from AppIcons as an Icon
 * without a label. The Icon call is bracketed by trace events when tracing is active.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * ObjectPropertyName permits the backtick property name, and UNCHECKED_CAST silences the cast of
 * the lambda to Function2.
 */
@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
object DevicesSingletons {
  /**
   * Draws the Devices icon. Its key matches the one passed to traceEventStart.
   */
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1905117995, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1905117995, changed, -1,
            "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons${'$'}DevicesKt.lambda-1.<anonymous> (Devices.kt:129)")
      }
      // A null contentDescription gives the icon no accessibility label.
      Icon(imageVector = AppIcons.IllustrativeStyle.Devices, contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // With changed 0b0010, the mask 0b1011 leaves 0b0010, so a skipping composer lands here and
      // jumps past the group.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
