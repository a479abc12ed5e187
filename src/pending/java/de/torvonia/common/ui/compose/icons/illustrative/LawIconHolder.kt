package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds a single composable lambda showing the Law illustration with no content description. It is
 * created when the object is first accessed and then shared.
 */
internal object LawIconHolder {
    /**
     * Lambda-1: ComposableSingletons$LawKt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(-731263349, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -731263349,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$LawKt.lambda-1.<anonymous> (Law.kt:133)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.Law,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            // Must stay under the same trace check as the start call, so every opened trace event
            // is closed.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
