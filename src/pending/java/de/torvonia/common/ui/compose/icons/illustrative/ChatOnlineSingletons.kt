/*
 * Exposes a single reusable composable lambda that renders the ChatOnline vector from AppIcons as
 * an Icon. When the composer can skip unchanged input, the lambda jumps over its group instead of
 * drawing.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
object ChatOnlineSingletons {
  /**
   * Draws the ChatOnline icon. The key passed here is repeated in traceEventStart.
   */
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1449662743, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Both trace calls are guarded by isTraceInProgress, so nothing is recorded unless tracing
      // runs; the end call comes after the Icon, so the event spans the draw.
      if (isTraceInProgress()) {
        traceEventStart(-1449662743, changed, -1,
            "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons${'$'}ChatOnlineKt.lambda-1.<anonymous> (ChatOnline.kt:129)")
      }
      Icon(imageVector = AppIcons.IllustrativeStyle.ChatOnline, contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Taken when changed and 0b1011 is 0b0010 and the composer is skipping; changed 0b1010 masks
      // to 0b1010, so that value draws instead.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
