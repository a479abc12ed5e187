/*
 * Holds two shared composable lambdas: a row that pairs a semibold "learn more" text with an
 * external-link icon, and a rendering of the before-more-info screen with empty callbacks. As
 * object properties, each lambda is created once and reused by every caller.
 */
package de.torvonia.amg.documentscanner.screens.maternitybenefit

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
object BeforeMoreInfoScreenSingletons
{
    // "Learn more" label followed by an external link icon
    val beforeMoreInfoContent: @Composable (() -> Unit) =
        {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Texts.body2.TextResource(
                    resource = R.string.learn_more,
                    fontWeight = FontWeight.SemiBold,
                )
                // A fixed 8dp gap separates text and icon, and the row's vertical centering lines
                // them up despite their different heights.
                Spacers.horizontalSpacer8dp()
                // The icon has its own localized content description, so screen readers announce
                // it as an external link.
                Icon(
                    imageVector = AppIcons.OutlinedStyle.ExternalLink,
                    contentDescription =
                    stringResource(
                        R.string.accessibility_external_link,
                    ),
                )
            }
        }
    
    // All three callbacks are empty, so navigation, cancel and result taps do nothing, which suits
    // previews.
    val beforeMoreInfoPreviewContent: @Composable (() -> Unit) =
        {
            MaternityBenefitBeforeMoreInfoScreen().Screen(
                navigateUp = {},
                cancelUpload = {},
                onFindOutAboutResultClick = {},
            )
        }
}
