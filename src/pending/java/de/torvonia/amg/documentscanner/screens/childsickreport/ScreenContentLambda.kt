/*
 * Composable content that shows either the timeline or a loading skeleton, based on its isLoading
 * argument. The state and click callbacks captured at construction are passed down unchanged. The
 * captured dirty value is shifted and masked into the change flags that each child call receives.
 * When isLoading is reported unchanged and the composer is skipping, the body is skipped and the
 * earlier output is kept. Trace events bracket the work only while tracing is active.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ScreenContentLambda(private val screen: ChildBrimeToScreen, private val state: ChildBrimeToState, private val onInfoClick: () -> Unit, private val onChipClick: (String) -> Unit, private val onErrorRetryClick: () -> Unit, private val onPreviousYearClick: () -> Unit, private val dirty: Int): Function3<Boolean, Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(isLoading: Boolean, composer: Composer, changed: Int) {
        var changedFlags: Int = changed
        // The composer is asked about isLoading only when bits 1-3 of changed (mask 14) are empty;
        // a reported change ORs in 4, otherwise 2.
        if (changed and 14 == 0) {
            changedFlags = changedFlags or if (composer.changed(isLoading)) 4 else 2
        }
        // Skips only if the flags masked with 91 equal 18. For example, 18 passes, but 20
        // (isLoading changed) masks to 16 and recomposes.
        if (changedFlags and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-130882028, changed, -1, "de.examplehealth.amg.documentscanner.screens.childsickreport.ChildBrimeToScreen.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChildBrimeToScreen.kt:109)")
            }
            when {
                !isLoading -> {
                    composer.startReplaceGroup(-1038469043)
                    // Forwards the relevant bits of the captured change flags
                    screen.Timeline(state, onInfoClick, onChipClick, onErrorRetryClick, onPreviousYearClick, composer, (dirty shr 15 and 112) or 8 or (dirty shr 15 and 896) or (dirty shr 6 and 7168) or (dirty shr 12 and 57344) or (dirty shr 12 and 458752))
                    composer.endReplaceGroup()
                }
                isLoading -> {
                    composer.startReplaceGroup(-1038468716)
                    // dirty shr 24 and 112 moves bits 28-30 into 4-6, and dirty shr 18 and 14
                    // moves bits 19-21 into 1-3.
                    screen.LoadingSkeletonScreen(onInfoClick, composer, (dirty shr 24 and 112) or (dirty shr 18 and 14))
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-1038468610)
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
