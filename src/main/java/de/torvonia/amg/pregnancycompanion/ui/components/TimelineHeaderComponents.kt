/*
 * Compose building blocks for the week headers of a timeline: a plain week header, a milestone
 * header with an optional animation, and a dynamic header of two styled text lines. The plain and
 * milestone variants share the private WeekHeader. It shows a zero-padded week number but gives
 * accessibility services the unpadded number. Each public composable places its text inside
 * TimelineColumn, and Milestone also draws the animation above that column.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import app.timeline2.TimelineAsset
import app.timeline2.TimelineHeader

object TimelineHeaderComponents {
    @Composable
    private fun WeekHeader(week: Int) {
        val headerPrefix = stringResource(R.string.pregnancy_companion_timeline_week_number)
        // Pads to at least two characters, so week 7 shows as "07" while 12 and 123 stay
        // unchanged.
        val headerNumber = week.toString().padStart(2, '0')
        Texts.h3.TextString(
            text = "$headerPrefix $headerNumber",
            modifier =
                Modifier.contentDescription(
                    stringResource(
                        R.string.pregnancy_companion_timeline_week_number_ax,
                        week,
                    ),
                ),
        )
    }

    @Composable
    fun DynamicWeekHeader(week: Int?) {
        TimelineColumn {
            val text =
                buildAnnotatedString {
                    // The first span takes the h2 size and green colour; only the appended string
                    // inside this block gets that style.
                    withStyle(
                        SpanStyle(
                            fontSize = AppTheme.typography.h2.fontSize,
                            color = AppTheme.colors.text.greenText,
                        ),
                    ) {
                        append(
                            stringResource(
                                R.string.pregnancy_companion_timeline_dynamic_header_green_text,
                            ),
                        )
                    }

                    // New line
                    append("\n")

                    // The second span uses body1 size and a lighter green, so the two lines differ
                    // in both size and colour.
                    withStyle(
                        SpanStyle(
                            fontSize = AppTheme.typography.body1.fontSize,
                            color = AppTheme.colors.text.lightGreenText,
                        ),
                    ) {
                        append(
                            stringResource(
                                R.string.pregnancy_companion_timeline_dynamic_header_light_green_text,
                                week?.toString().orEmpty(),
                            ),
                        )
                    }
                }

            // Each span sets its own font size, which overrides the size of the button text style
            // for the styled runs.
            Texts.button.TextAnnotated(text = text)
        }
    }

    @Composable
    fun Milestone(
        header: TimelineHeader.Milestone,
        week: Int,
        modifier: Modifier = Modifier,
    ) {
        // Only an Animation asset is used; a null asset or any other asset type yields null, and
        // no animation is drawn.
        val milestoneAsset = header.asset as? TimelineAsset.Animation
        return Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacers.verticalSpacer24dp()
            if (milestoneAsset != null) {
                TimelineAnimation(asset = milestoneAsset)
                // This spacer sits inside the check so that the gap does not double when there is
                // no animation.
                Spacers.verticalSpacer24dp()
            }
            TimelineColumn {
                WeekHeader(week)
                Spacers.verticalSpacer4dp()
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = true) {},
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Texts.caption1.TextString(text = header.text)
                    Spacers.verticalSpacer8dp()
                    Texts.body2.TextString(text = header.headline)
                }
            }
        }
    }

    @Composable
    fun Plain(week: Int) {
        TimelineColumn {
            // Plain puts 16dp above the week header and 8dp below it.
            Spacers.verticalSpacer16dp()
            WeekHeader(week = week)
            Spacers.verticalSpacer8dp()
        }
    }
}
