/*
 * Renders the timeline header and item components as Compose previews, each shown once in the
 * default mode and once in night mode. Every preview builds fixed sample data and passes its
 * content to TimelineDefaultPreview, which adds the theme, background, padding and scrolling.
 * Every click callback is an empty lambda, so nothing happens when a preview is tapped.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.components.tooling.PreviewComponents
import de.torvonia.common.ui.compose.theme.AppTheme
import app.timeline2.TimelineAsset
import app.timeline2.TimelineHeader
import app.timeline2.TimelineItem

/**
 * The two annotations render the same preview once in the default mode and once with night mode.
 */
@Composable
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun TimelineDateInfoPreview() = TimelineDefaultPreview {
    Column {
        // The navLabel contains a line break, so this preview shows a nav label that spans two
        // lines next to the date and week count.
        TimelineHeaderComponents.DateInfo(
            dateString = "Montag, 12. Mai",
            weekCount = 25,
            navLabel = "Sie sind in der 25. Woche.\nHeute tut sich wahnsinnig viel.",
            onNavClick = {}
        )
    }
}

@Composable
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun TimelineHeaderMilestonePreview() {
    // The asset and header item are built in the preview function and captured by the content
    // lambda below. They are rebuilt on each composition of this function.
    val asset = TimelineAsset.Animation("anim_timeline_trimester2", 0.64f)

    val headerItem = TimelineHeader.Milestone(
        title = "Nun beginnt das zweite Trimester",
        subtitle = "Milestone!",
        asset = asset,
    )

    TimelineDefaultPreview {
        TimelineHeaderComponents.Milestone(headerItem, 13)
    }
}

@Composable
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun TimelineEmptyDateInfoPreview() = TimelineDefaultPreview {
    Column {
        // Unlike DateInfo, EmptyDateInfo is given no nav label or click callback, only the date
        // string and week count.
        TimelineHeaderComponents.EmptyDateInfo(
            dateString = "Montag, 12. Mai",
            weekCount = 25,
        )
    }
}

@Composable
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun TimelineItemComponentsPreview() {
    val infoItem = TimelineItem.Info(
        text = "Planen Sie jetzt Ihre Elternzeit",
        quotationText = "dummy",
        asset = TimelineAsset.Icon(id = "dummy")
    )
    val infoPrevention = TimelineItem.Prevention(
        text = "Zeit für Ihre nächste Vorsorgeuntersuchung",
        quotationText = "dummy",
        asset = TimelineAsset.Icon(id = "dummy")
    )
    val infoDocumentScanner = TimelineItem.DocumentScanner(
        text = "Stellen Sie den Antrag auf Mutterschaftsgeld",
        actionButtonText = "Antrag einreichen",
        quotationText = "DUMMY",
        asset = TimelineAsset.Icon(id = "dummy")
    )

    TimelineDefaultPreview {
        // ItemColumn gets three separate composable lambdas, one for each item type, so Info,
        // Prevention and DocumentScanner appear in one column in this order.
        PreviewComponents.ItemColumn(
            {
                TimelineItemComponents.Info(
                    item = infoItem,
                    onQuotationMarkClick = { },
                )
            },
            {
                TimelineItemComponents.Prevention(
                    item = infoPrevention,
                    onQuotationMarkClick = { },
                )
            },
            {
                TimelineItemComponents.DocumentScanner(
                    item = infoDocumentScanner,
                    onActionClick = { },
                )
            },
        )
    }
}

/**
 * All four previews above share this wrapper, so a change here changes every one of them.
 */
@Composable
private fun TimelineDefaultPreview(content: @Composable () -> Unit) {
    // The content is placed inside AppTheme, so AppTheme.paddings below and any theme values the
    // previews read come from it.
    AppTheme {
        // The background comes before the padding so the vertical padding is filled with the theme
        // color too. Dark-mode previews then show dark colors instead of the default preview
        // canvas. Scrolling is applied last, so the padding stays outside the scrolled content.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(vertical = AppTheme.paddings.default)
                .verticalScroll(rememberScrollState()),
        ) {
            // A caller's own Column is nested inside this scrolling Column, as in
            // TimelineDateInfoPreview.
            content()
        }
    }
}
