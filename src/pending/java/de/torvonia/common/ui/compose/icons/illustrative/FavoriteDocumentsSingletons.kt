/*
 * Holds a single composable lambda that draws the FavoriteDocuments vector from AppIcons as an
 * unlabeled Icon. Trace events wrap the draw, and the draw is skipped when the changed flags and
 * the composer allow it.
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
object FavoriteDocumentsSingletons {
  /**
   * Draws the FavoriteDocuments icon. Its key is shared with traceEventStart.
   */
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(689500107, false) { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Start and end are each guarded by isTraceInProgress; the end call follows the Icon, so the
      // recorded event covers the drawing.
      if (isTraceInProgress()) {
        traceEventStart(689500107, changed, -1,
            "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons${'$'}FavoriteDocumentsKt.lambda-1.<anonymous> (FavoriteDocuments.kt:151)")
      }
      Icon(imageVector = AppIcons.IllustrativeStyle.FavoriteDocuments, contentDescription =
          null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Taken only when changed and 0b1011 is 0b0010 while the composer skips; for example,
      // changed 0b0000 masks to 0, so it still draws.
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
