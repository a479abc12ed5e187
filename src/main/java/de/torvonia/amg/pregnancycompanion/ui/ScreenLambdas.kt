/*
 * Keeps three fixed pieces of column content as values of type @Composable ColumnScope.() -> Unit,
 * so a screen can pass them wherever it expects column content. They take no parameters and read
 * their strings and colours from resources and AppTheme each time they compose. The title joins
 * two strings in one annotated text, the empty state is a card with the sun illustration, and the
 * footer is a divider followed by a headline and a label text, with fixed spacers in between.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.IllustrativeIconCards
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Sun
import de.torvonia.common.ui.compose.theme.AppTheme

// Shared composable lambdas of the pregnancy companion timeline screen (the screen's title, the
// dynamic week's empty state and its footer).
internal object ScreenLambdas {
    // Timeline title, rendered in two colours.
    val titleLambda: @Composable ColumnScope.() -> Unit = {
        Spacers.verticalSpacer8dp()
        Texts.button.TextAnnotated(
            buildAnnotatedString {
                // withStyle applies the span style only to the text appended inside its block, so
                // the highlight colour covers just the first string.
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colorScheme.title.highLight,
                    ),
                ) {
                    // The separating space is appended inside the first span, so the second string
                    // needs no leading space of its own.
                    append(stringResource(R.string.pregnancy_companion_timeline_title_1) + " ")
                }
                // This span starts where the first one ends, so the emphasized colour covers only
                // the second string.
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colorScheme.title.emphasized,
                    ),
                ) {
                    // stringResource can be called here because buildAnnotatedString and withStyle
                    // are inline, so their blocks run inside the composable lambda.
                    append(stringResource(R.string.pregnancy_companion_timeline_title_2))
                }
            },
        )
    }

    // Card shown while the dynamic timeline is empty.
    val emptyStateLambda: @Composable ColumnScope.() -> Unit = {
        IllustrativeIconCards.Custom(
            text = stringResource(
                R.string.pregnancy_companion_timeline_dynamic_empty_text,
            ),
            icon = AppIcons.IllustrativeStyle.Sun,
            secondaryIcon = null,
            cardColors = AokCardDefaults.Colors.illustrativeIcon(
                backgroundColor =
                    AppTheme.colorScheme.surface.emphasized,
                contentColor =
                    AppTheme.colorScheme.surface.variant,
            ),
        )
    }

    // Footer below the dynamic timeline.
    val footerLambda: @Composable ColumnScope.() -> Unit = {
        DefaultDivider()
        Spacers.verticalSpacer12dp()
        Texts.body1.Text(
            stringResource(
                R.string.pregnancy_companion_timeline_dynamic_footer_headline,
            ),
        )
        Spacers.verticalSpacer16dp()
        Texts.label.Text(
            stringResource(
                R.string.pregnancy_companion_timeline_dynamic_footer_text,
            ),
        )
    }
}
