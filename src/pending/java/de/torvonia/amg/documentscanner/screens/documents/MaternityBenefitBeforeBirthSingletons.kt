/*
 * Holds one composable lambda that draws MaternityBenefitBeforeBirthScreen's Layout with the title
 * "Mutterschaftsgeld vor der Geburt", true, and four nulls taken as defaults. The object creates
 * the lambda once and hands out the same instance each time the field is read. A run draws through
 * a freshly constructed screen, or it skips the group when the composer is skipping and the change
 * flags show no change.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object MaternityBenefitBeforeBirthSingletons {
    /**
     * Key 1537314720 identifies this lambda's group and is repeated in the trace event. The cast
     * gives callers a two-argument function type.
     */
    @Suppress("UNCHECKED_CAST")
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1537314720, false, { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b != 0x00000002) || !composer.skipping) {
                // The trace name is passed only when a trace is in progress, so the Layout call
                // itself does not depend on tracing.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1537314720,
                        changed,
                        -1,
                        "de.torvonia.amg.documentscanner.screens.documents.ComposableSingletons${'$'}MaternityBenefitBeforeBirthScreenKt.lambda-1.<anonymous> (MaternityBenefitBeforeBirthScreen.kt:71)"
                    )
                }
                // 54: title and flag are static; 60: the remaining parameters take their defaults
                MaternityBenefitBeforeBirthScreen().Layout(
                    "Mutterschaftsgeld vor der Geburt",
                    true,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    54,
                    60
                )
                // As with the other four-null screen, mask 60 marks positions 2 through 5 as
                // defaulted.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // For example, changed 2 while skipping gives 2 and 11 = 2, so drawing is skipped
                // here.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
}
