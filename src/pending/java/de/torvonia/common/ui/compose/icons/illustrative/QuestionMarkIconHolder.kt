package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds one composable lambda that draws the QuestionMark illustration without a content
 * description. It is created once on first access of the object and shared by all callers.
 */
internal object QuestionMarkIconHolder {
    /**
     * Lambda-1: ComposableSingletons$QuestionMarkKt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(784137241, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                // The trace key repeats the lambda key, so the trace event can be matched to this
                // lambda.
                androidx.compose.runtime.traceEventStart(
                    784137241,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$QuestionMarkKt.lambda-1.<anonymous> (QuestionMark.kt:77)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.QuestionMark,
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
