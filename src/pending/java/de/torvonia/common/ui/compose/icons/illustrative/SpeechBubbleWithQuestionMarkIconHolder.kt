package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds one composable lambda that draws the SpeechBubbleWithQuestionMark illustration. The object
 * creates it on first access, so all callers share one instance and one group key.
 */
internal object SpeechBubbleWithQuestionMarkIconHolder {
    /**
     * Lambda-1: ComposableSingletons$SpeechBubbleWithQuestionMarkKt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(909745137, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Keeps the previously composed icon. The icon call and both trace calls are skipped
            // on this path.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    909745137,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$SpeechBubbleWithQuestionMarkKt.lambda-1.<anonymous> (SpeechBubbleWithQuestionMark.kt:128)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.SpeechBubbleWithQuestionMark,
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
