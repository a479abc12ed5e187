/*
 * Keeps one reusable composable lambda that renders the InsuranceEurope vector from AppIcons as an
 * Icon with no label. Trace events surround the draw when tracing runs.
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
 * ObjectPropertyName allows the name lambda-1 in backticks, and UNCHECKED_CAST covers the final
 * cast to Function2.
 */
@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
object InsuranceEuropeSingletons {
  /**
   * Draws the InsuranceEurope icon. The key given here also tags its trace event.
   */
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(672719691, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(672719691, changed, -1,
            "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons${'$'}InsuranceEuropeKt.lambda-1.<anonymous> (InsuranceEurope.kt:335)")
      }
      // Passing null as contentDescription leaves the icon unlabeled for accessibility services.
      Icon(imageVector = AppIcons.IllustrativeStyle.InsuranceEurope, contentDescription =
          null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Reached when changed and 0b1011 gives 0b0010 and the composer is skipping; changed 0b0011
      // masks to 0b0011, so it draws instead.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
