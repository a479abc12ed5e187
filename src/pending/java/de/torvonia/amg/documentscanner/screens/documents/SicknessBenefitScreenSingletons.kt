/*
 * Holds one composable lambda that draws SicknessBenefitScreen's ContentLayout with the title
 * "Krankengeld", true, and defaults for the last three parameters. The object builds the lambda
 * once and keeps it in a var for reuse. Each call checks the change flags and the composer's
 * skipping state, then either draws through a new screen instance with optional tracing or skips
 * the group.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object SicknessBenefitScreenSingletons {
    /**
     * Key 301950152 links the lambda's group to its trace event, and the cast exposes the lambda
     * as Function2.
     */
    @Suppress("UNCHECKED_CAST")
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(301950152, false, { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b != 0x00000002) || !composer.skipping) {
                // Trace markers are emitted only during an active trace, around the ContentLayout
                // call.
                if (isTraceInProgress()) {
                    traceEventStart(
                        301950152,
                        changed,
                        -1,
                        "de.torvonia.amg.documentscanner.screens.documents.ComposableSingletons${'$'}SicknessBenefitScreenKt.lambda-1.<anonymous> (SicknessBenefitScreen.kt:60)"
                    )
                }
                // 54: title and flag are static; 28: the remaining parameters take their defaults
                SicknessBenefitScreen().ContentLayout(
                    "Krankengeld",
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
                // For example, changed 2 gives 2 and 0xb = 2, so a skipping composer jumps past
                // the group, while changed 3 would run ContentLayout.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
}
