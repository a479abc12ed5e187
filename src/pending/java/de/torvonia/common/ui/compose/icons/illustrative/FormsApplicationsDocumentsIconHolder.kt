package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds one composable lambda that draws the FormsApplicationsDocuments illustration without a
 * content description. The object is built on first access, so every caller shares that instance.
 */
internal object FormsApplicationsDocumentsIconHolder {
    /**
     * Lambda-1: ComposableSingletons$FormsApplicationsDocumentsKt.lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(-1460222349, false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Reuses the icon already composed. Nothing below runs, so no trace event is emitted
            // on this path.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1460222349,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.icons.illustrative.ComposableSingletons\$FormsApplicationsDocumentsKt.lambda-1.<anonymous> (FormsApplicationsDocuments.kt:129)"
                )
            }
            // 48: contentDescription is static; 12: modifier and tint use their defaults
            Icon(
                AppIcons.IllustrativeStyle.FormsApplicationsDocuments,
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
