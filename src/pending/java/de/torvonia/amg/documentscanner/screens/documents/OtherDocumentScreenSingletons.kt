/*
 * Stores a single composable lambda that calls OtherDocumentScreen's Content with the placeholder
 * title "Dummy", true, and three defaulted nulls. The lambda is created at first access of the
 * object and reused. When run, it constructs a new screen and draws it inside optional trace
 * markers, unless the composer is skipping and the change flags allow the group to be skipped.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object OtherDocumentScreenSingletons {
    /**
     * Key -1093408842 is passed to both composableLambdaInstance and traceEventStart so that the
     * two refer to one group.
     */
    @Suppress("UNCHECKED_CAST")
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1093408842, false, { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b != 0x00000002) || !composer.skipping) {
                // Tracing is bracketed: traceEventEnd is called after Content under the same kind
                // of check.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1093408842,
                        changed,
                        -1,
                        "de.torvonia.amg.documentscanner.screens.documents.ComposableSingletons${'$'}OtherDocumentScreenKt.lambda-1.<anonymous> (OtherDocumentScreen.kt:59)"
                    )
                }
                // 54: title and flag are static; 28: the remaining parameters take their defaults
                OtherDocumentScreen().Content(
                    "Dummy",
                    true,
                    null,
                    null,
                    null,
                    composer,
                    54,
                    28
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Masked value 2 while skipping leads here, so Content is not called and the
                // group's previous output stays.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
}
