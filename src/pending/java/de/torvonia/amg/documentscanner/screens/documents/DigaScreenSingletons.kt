/*
 * Keeps a single composable lambda that calls DigaScreen's Content with the title "Digitale
 * Gesundheitsanwendungen", true, and three nulls left to defaults. A new DigaScreen is constructed
 * on every run of the body, while the lambda itself is created only once, together with the
 * object. Whether the body runs depends on the change flags and on whether the composer is
 * skipping.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object DigaScreenSingletons {
    /**
     * Key -1716172012 ties this lambda's group to its trace event. The second argument, false, is
     * passed as the lambda's tracked flag.
     */
    @Suppress("UNCHECKED_CAST")
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1716172012, false, { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b != 0x00000002) || !composer.skipping) {
                // traceEventStart and traceEventEnd bracket the Content call only while a trace is
                // active.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1716172012,
                        changed,
                        -1,
                        "de.torvonia.amg.documentscanner.screens.documents.ComposableSingletons${'$'}DigaScreenKt.lambda-1.<anonymous> (DigaScreen.kt:59)"
                    )
                }
                // 54: title and flag are static; 28: the remaining parameters take their defaults
                DigaScreen().Content(
                    "Digitale Gesundheitsanwendungen",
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
                // skipToGroupEnd moves the composer past this group when the body is not run. With
                // changed 2 and skipping true, 2 and 0xb is 2, so this branch is taken.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
}
