package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds one composable lambda that draws the UnsolicitedApplication illustration with no content
 * description. It is created on first access of the object and shared afterwards.
 */
internal object UnsolicitedApplicationIconHolder {
    /**
     * Lambda-1: ComposableSingletons$UnsolicitedApplicationKt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(2033579349, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    2033579349,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$UnsolicitedApplicationKt.lambda-1.<anonymous> (UnsolicitedApplication.kt:178)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.UnsolicitedApplication,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            // Closes the trace event opened above. It sits under the same check so starts and ends
            // stay paired.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
