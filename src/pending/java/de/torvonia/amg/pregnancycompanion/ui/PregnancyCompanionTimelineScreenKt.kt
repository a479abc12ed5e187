/*
 * A design-time preview that renders the timeline scaffold from preview data inside the app theme
 * at three font scales, to check how text scales.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
@Preview(fontScale = 1.0f, showSystemUi = true)
@Preview(fontScale = 0.5f, showSystemUi = true)
@Preview(fontScale = 2.0f, showSystemUi = true)
fun PreviewPregnancyCompanionTimeline() {
    AppTheme {
        // The trailing () invokes the constructed ScaffoldLambda at once, and the remembered list
        // state keeps the scroll position across preview recompositions.
        ScaffoldLambda(
            weeks = PregnancyCompanionTimelinePreviewData.instance.weeks,
            listState = rememberLazyListState()
        )()
    }
}
