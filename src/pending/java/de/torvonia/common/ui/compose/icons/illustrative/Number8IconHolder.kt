package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds one composable lambda that draws the Number8 illustration. It is created on first access
 * of the object and reused by every caller afterwards.
 */
internal object Number8IconHolder {
    /**
     * Lambda-1: ComposableSingletons$Number8Kt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(-1992832789, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace calls happen only while a trace is recording. Otherwise a composition pays
            // just for this check.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1992832789,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$Number8Kt.lambda-1.<anonymous> (Number8.kt:115)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.Number8,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
