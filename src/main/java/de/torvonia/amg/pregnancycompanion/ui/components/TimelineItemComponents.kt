/*
 * Renders three kinds of timeline items as colored illustrative icon cards inside TimelineColumn.
 * The document scanner card always reacts to clicks and hands the item's context string to the
 * caller. Info and prevention cards are clickable only when the item has a url. In that case they
 * pass the url to onLinkClick, show an external-link icon and get custom accessibility semantics
 * from externalLinkModifier. An asset that is not a TimelineAsset.Icon reaches getIconAsset as
 * null.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import app.timeline2.TimelineAsset
import app.timeline2.TimelineItem
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.modifiers.addIf

public object TimelineItemComponents {

    @Composable
    public fun TimelineDocumentScanner(
        item: TimelineItem.DocumentScanner,
        onDocumentScannerOpen: (String) -> Unit
    ) {
        TimelineColumn {
            CardDefaults.illustrativeIconCards.Sand(
                text = item.text,
                secondaryText = item.actionTitle,
                onClick = { onDocumentScannerOpen(item.context) },
                icon = getIconAsset(item.asset as? TimelineAsset.Icon),
            )
        }
    }

    @Composable
    public fun TimelineInfo(
        item: TimelineItem.Info,
        onLinkClick: ((linkUrl: String) -> Unit)
    ) {
        val linkUrl = item.url
        // Null when the item has no url, so the card gets no click handler; otherwise the lambda
        // captures the non-null url.
        val onClicked: (() -> Unit)? =
            linkUrl?.let {
                {
                    onLinkClick(it)
                }
            }
        TimelineColumn {
            CardDefaults.illustrativeIconCards.PastelBlue(
                text = item.text,
                modifier = Modifier.addIf(item.url != null) {
                    externalLinkModifier(
                        text = item.text,
                        onClick = onClicked ?: {},
                    )
                },
                onClick = onClicked,
                icon = getIconAsset(item.asset as? TimelineAsset.Icon),
                secondaryIcon = if (item.url != null) AppIcons.OutlinedStyle.ExternalLink else null,
            )
        }
    }

    @Composable
    public fun TimelinePrevention(
        item: TimelineItem.Prevention,
        onLinkClick: ((linkUrl: String) -> Unit)
    ) {
        val linkUrl = item.url
        // Same logic as TimelineInfo; only the item type and card color differ, so changes here
        // usually belong in both.
        val onClicked: (() -> Unit)? =
            linkUrl?.let {
                {
                    onLinkClick(it)
                }
            }
        TimelineColumn {
            CardDefaults.illustrativeIconCards.PastelGreen(
                text = item.text,
                modifier = Modifier.addIf(item.url != null) {
                    externalLinkModifier(
                        text = item.text,
                        onClick = onClicked ?: {},
                    )
                },
                onClick = onClicked,
                icon = getIconAsset(item.asset as? TimelineAsset.Icon),
                secondaryIcon = if (item.url != null) AppIcons.OutlinedStyle.ExternalLink else null,
            )
        }
    }

    // Replaces the card's semantics with its text followed by the external link hint.
    private fun Modifier.externalLinkModifier(
        text: String,
        onClick: () -> Unit
    ): Modifier =
        composed {
            // stringResource needs a composition, which is why this modifier is built inside
            // composed rather than as a plain chain.
            val a11yExternalLink = stringResource(R.string.accessibility_external_link)
            // clearAndSetSemantics discards the card's own child semantics, so a screen reader
            // announces one description: text "Read more" becomes "Read more. " followed by the
            // localized external-link hint.
            clearAndSetSemantics {
                contentDescription = "$text. $a11yExternalLink"
                this.onClick {
                    onClick()
                    // Returning true reports the accessibility click as handled.
                    true
                }
            }
        }
}
