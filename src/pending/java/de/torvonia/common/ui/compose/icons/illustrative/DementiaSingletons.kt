/*
 * Holds one composable lambda, made once with key -1440693295, that draws the Dementia icon. When
 * tracing is on, trace events wrap the drawing; when the change bits and composer allow, the call
 * is skipped.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DementiaSingletons {
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1440693295,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0b1011 != 0b0010) || !composer.skipping) {

      if (isTraceInProgress()) {
        traceEventStart(
          -1440693295,
          changed,
          -1,
          "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$DementiaKt.lambda-1.<anonymous> (Dementia.kt:193)",
        )
      }
      Icon(imageVector = AppIcons.IllustrativeStyle.Dementia, contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Taken when changed masked with 0b1011 equals 0b0010 and composer.skipping is true. For
      // example, 0b0110 masks to 0b0010, so the icon is not redrawn.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
