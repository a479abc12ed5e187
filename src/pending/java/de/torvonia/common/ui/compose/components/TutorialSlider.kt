package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * The two previews render the same content at default size and at a 1.5 font scale, which shows
 * how the slider copes with large text.
 */
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Preview(
    name = "Default",
)
@Preview(
    name = "Large Font Size",
    fontScale = 1.5f,
)
fun TutorialSliderPreview(
    composer: Composer,
    changed: Int,
) {
    val restartedComposer = composer.startRestartGroup(1371688995)
    // This function takes no parameters of its own, so any nonzero changed value forces the body
    // to run; it skips only for 0 on a skipping composer.
    if (changed != 0 || !restartedComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                1371688995,
                changed,
                -1,
                "de.torvonia.common.ui.compose.components.TutorialSliderPreview (TutorialSlider.kt:264)",
            )
        }
        AppTheme(
            content = TutorialSliderSingletons.previewContent,
            restartedComposer,
            6,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartedComposer.skipToGroupEnd()
    }
    // A null scope means no restart is registered, so the block below runs only when recomposition
    // can come back here.
    val scope = restartedComposer.endRestartGroup()
    if (scope != null) {
        // ORing in 1 makes changed nonzero, so a restarted call always runs its body instead of
        // skipping.
        scope.updateScope { nextComposer: Composer, _: Int ->
            TutorialSliderPreview(nextComposer, changed or 1)
        }
    }
}

// Builds a text drawn entirely in the given color
private fun coloredText(
    color: Color,
    text: String,
): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(color = color)) {
            append(text)
        }
    }
