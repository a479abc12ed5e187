/*
 * Provides one cached composable lambda that draws MaternityBenefitAfterBirthScreen's Content with
 * the title "Mutterschaftsgeld nach der Geburt", true, and four null arguments. The lambda stays
 * in the object's field for reuse. On each call it either draws through a new screen instance or
 * skips its group when the flags and composer allow it.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object MaternityBenefitAfterBirthSingletons {
    /**
     * Key -1205218284 is shared with traceEventStart below, and the cast hides the lambda's
     * concrete type behind Function2.
     */
    @Suppress("UNCHECKED_CAST")
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1205218284, false, { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b != 0x00000002) || !composer.skipping) {
                // Tracing is checked separately at start and end, and both markers appear only
                // during an active trace.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1205218284,
                        changed,
                        -1,
                        "de.torvonia.amg.documentscanner.screens.documents.ComposableSingletons${'$'}MaternityBenefitAfterBirthScreenKt.lambda-1.<anonymous> (MaternityBenefitAfterBirthScreen.kt:71)"
                    )
                }
                // 54: title and flag are static; 60: the remaining parameters take their defaults
                MaternityBenefitAfterBirthScreen().Content(
                    "Mutterschaftsgeld nach der Geburt",
                    true,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    54,
                    60
                )
                // The default mask 60 used above is binary 111100 and covers argument positions 2
                // through 5, which are the four nulls. The three-null screens use 28, binary
                // 11100, instead.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken when skipping and changed and 0xb equals 2; any other masked value, such
                // as 3, forces the body to run.
                composer.skipToGroupEnd()
            }
        }) as Function2<Composer, Int, Unit>
}
