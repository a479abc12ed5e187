/*
 * Holds one Compose lambda instance whose body renders nothing; its only work is a trace event
 * pair.
 */
package de.torvonia.amg.more.legal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object LegalComposables {
    // Empty composable content, only wrapped in trace events.
    @Suppress("UNCHECKED_CAST")
    val composable: ((Composer, Int) -> Unit) =
        composableLambdaInstance(-1406158980, false) { composer: Composer, changed: Int ->
            if (changed and 0x0b == 0x02 && composer.skipping) {
                // Skips when the changed flags report no change and the composer is skipping.
                composer.skipToGroupEnd()
            } else {
                // Start and end are each guarded by the same check, so an event opens and closes
                // only while tracing runs.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1406158980,
                        changed,
                        -1,
                        "de.torvonia.amg.more.legal.ComposableSingletons\$LegalFragmentKt.lambda-1.<anonymous> (LegalFragment.kt:86)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
}
