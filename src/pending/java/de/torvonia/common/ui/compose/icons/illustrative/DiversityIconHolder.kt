package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds one composable lambda that draws the Diversity illustration. Kotlin creates it on first
 * access of the object, so all callers share one instance and one group key.
 */
internal object DiversityIconHolder {
    /**
     * Lambda-1: ComposableSingletons$DiversityKt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(1016178923, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Leaves the icon from the previous composition in place and emits no trace event.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1016178923,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$DiversityKt.lambda-1.<anonymous> (Diversity.kt:176)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.Diversity,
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
