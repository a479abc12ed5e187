/*
 * Renders the expected-date-of-birth section of a timeline with Jetpack Compose, in an empty
 * variant and a filled variant that share one layout. Each variant builds a row of icon, text and
 * action button inside TimelineColumn, then ends with a contact card whose click goes straight to
 * the caller. The filled variant also shows a protection range taken from a pair of dates, drawn
 * only when the birth date is non-null. For accessibility, each variant joins its visible texts
 * into one spoken label. No state is held here; every action is forwarded through the lambdas
 * passed in.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.IllustrativeIconCards
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.modifiers.contentDescription

import java.time.ZonedDateTime

object TimelineDateInfoComponent {

    @Composable
    fun EmptyDate(
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit
    ) {
        val emptyDateLabelText = stringResource(R.string.pregnancy_companion_timeline_empty_date)
        // The spoken label joins the expected-date heading and the empty-date text with ". ", so a
        // screen reader announces both as one unit.
        val labelText = stringResource(
            R.string.pregnancy_companion_timeline_exp_date_of_birth_ax
        ) + ". " + emptyDateLabelText

        TimelineColumn {
            // IntrinsicSize.Min sets the row's height to the minimum intrinsic height of its
            // children, so all three columns get one shared, bounded height.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                CenteredColumn {
                    // A null contentDescription keeps this decorative icon out of the
                    // accessibility tree.
                    Icon(imageVector = TimlineIcons.childWarningBubble, contentDescription = null)
                }

                Spacers.horizontalSpacer12dp()

                // clearAndSetSemantics drops the semantics of the text inside and replaces them
                // with labelText, so the heading and the value are read together instead of the
                // bare text.
                CenteredColumn(
                    modifier = Modifier
                        .weight(1f)
                        .clearAndSetSemantics {
                            contentDescription = labelText
                        }
                ) {
                    Texts.Default.TextString(stringResource(R.string.pregnancy_companion_timeline_empty_date))
                }

                Spacers.horizontalSpacer12dp()

                CenteredColumn {
                    // The click is handed to the caller unchanged; this composable does not change
                    // any date itself.
                    IconButton(onClick = onDateAddClick) {
                        Icon(imageVector = TimlineIcons.dateOfBirthIcon, contentDescription = null)
                    }
                }

            }

            Spacers.verticalSpacer24dp()
            ContactCard(onShowContactClick)
        }
    }

    @Composable
    fun Date(
        time: ZonedDateTime?,
        protectionRangeDate: Pair<ZonedDateTime?, ZonedDateTime?>,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit,
    ) {
        // format receives time even when it is null, and the same formatted result is used for
        // both the spoken label and the visible text below.
        val labelText = stringResource(
            R.string.pregnancy_companion_timeline_exp_date_of_birth_ax
        ) + ". " + DateTimeUtils.format(time)


        TimelineColumn {

            Row(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                CenteredColumn {
                    Icon(imageVector = TimlineIcons.childBubble, contentDescription = null)
                }

                Spacers.horizontalSpacer12dp()

                CenteredColumn(
                    modifier = Modifier
                        .weight(1f)
                        .clearAndSetSemantics { contentDescription = labelText }
                ) {
                    Texts.Default.TextString(DateTimeUtils.format(time))
                    Texts.Label.TextString(stringResource(R.string.pregnancy_companion_timeline_exp_date_of_birth))
                }

                Spacers.horizontalSpacer12dp()
                CenteredColumn {
                    IconButton(onClick = onDateAddClick) {
                        Icon(imageVector = TimlineIcons.dateOfBirthChangeIcon, contentDescription = null)
                    }
                }

            }

            Spacers.verticalSpacer24dp()

            // The pair is split into start and end, and either one may be null when it is passed
            // on.
            ProtectionRange(
                time = time,
                protectionRangeStartDate = protectionRangeDate.first,
                protectionRangeEndDate = protectionRangeDate.second
            )

            // No spacer comes before the card here because ProtectionRange ends with its own 24dp
            // spacer whenever it draws anything.
            ContactCard(onShowContactClick)
        }


    }

    @Composable
    fun ProtectionRange(
        time: ZonedDateTime?,
        protectionRangeStartDate: ZonedDateTime?,
        protectionRangeEndDate: ZonedDateTime?,
    ) {
        // With a null birth date nothing is drawn, not even the trailing spacer, so the card
        // follows the 24dp spacer in Date directly.
        if (time != null) {
            // The label is the protection-range heading, one space, then the start and end dates
            // filled into the same format resource that the visible value uses below.
            val protectionRangeLabel =
                stringResource(R.string.pregnancy_companion_protection_range_ax).concat(" ")
                    .concat(
                        stringResource(
                            R.string.pregnancy_companion_protection_range_date,
                            DateTimeUtils.format(protectionRangeStartDate),
                            DateTimeUtils.format(protectionRangeEndDate)
                        )
                    )
            // The combined label is set on the column, and both texts inside are given
            // clearSemantics.
            Column(
                modifier = Modifier.contentDescription(protectionRangeLabel)
            ) {
                Texts.Default.TextString(
                    stringResource(R.string.pregnancy_companion_protection_range),
                    Modifier.clearSemantics()
                )
                Texts.Value.TextString(
                    stringResource(
                        R.string.pregnancy_companion_protection_range_date,
                        DateTimeUtils.format(protectionRangeStartDate),
                        DateTimeUtils.format(protectionRangeEndDate)
                    ),
                    Modifier.clearSemantics()
                )
                Spacers.verticalSpacer24dp()
            }
        }
    }

    @Composable
    private fun ContactCard(onClick: () -> Unit) {
        // onClick is passed through unchanged, with the contact description as the main text and
        // the button text as the secondary text.
        IllustrativeIconCards.Sand(
            text = stringResource(R.string.pregnancy_companion_timeline_contact_description),
            secondaryText = stringResource(R.string.pregnancy_companion_timeline_contact_button),
            onClick = onClick
        )
    }

    // Full-width column that centers its content vertically.
    @Composable
    private fun CenteredColumn(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        // The caller's modifier is applied first, so the weight and semantics set by the middle
        // columns come before fillMaxWidth in the chain.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            content()
        }
    }
}
