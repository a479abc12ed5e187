/*
 * Holds one composable lambda that draws ChildSicknessBenefitScreen's ContentBody with the fixed
 * title "Kinderkrankengeld", the flag true and defaults for the rest. The lambda is built once,
 * when the object is first accessed, and is reused afterwards. Each run either draws the body,
 * with optional trace markers around it, or skips its whole group.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ChildSicknessBenefitSingletons {
    /**
     * The key -1571766092 is given both to composableLambdaInstance and to traceEventStart, so the
     * trace event matches this lambda's group. The unchecked cast exposes the result as a plain
     * function of composer and change flags.
     */
    @Suppress("UNCHECKED_CAST")
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1571766092, false, { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b != 0x00000002) || !composer.skipping) {
                // Start and end markers are emitted only while a trace is being recorded.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1571766092,
                        changed,
                        -1,
                        "de.torvonia.amg.documentscanner.screens.documents.ComposableSingletons${'$'}ChildSicknessBenefitScreenKt.lambda-1.<anonymous> (ChildSicknessBenefitScreen.kt:60)"
                    )
                }
                // 54: title and flag are static; 28: the remaining parameters take their defaults
                ChildSicknessBenefitScreen().ContentBody(
                    "Kinderkrankengeld",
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
                // Reached only when the composer is skipping and changed masked with 0xb equals 2.
                // For example, changed 2 gives 2 and 11 = 2, so the group is skipped, while
                // changed 3 gives 3 and the body runs.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
}
