/*
 * Immutable state of the companion timeline and setup. The defaults describe an unfinished setup
 * with no dates, no current week and an empty timeline, plus a disabled apply button whose reason
 * is a custom notice.
 */
package de.torvonia.amg.pregnancycompanion

import java.time.ZonedDateTime

import ui.message.ErrorNotice

data class PregnancyCompanionState(
    val timelineWeeks: List<TimelineWeekUi> = emptyList(),
    val expectedDateOfBirth: ZonedDateTime? = null,
    val hasMultipleBirth: Boolean = false,
    val protectionRangeDate: Pair<ZonedDateTime?, ZonedDateTime?> = Pair(null, null),
    val currentWeekNumber: Int? = null,
    val currentWeekIndex: Int? = null,
    val isSetupComplete: Boolean = false,
    val showJumpToWeekBanner: Boolean = false,
    val showOnlyTimeline: Boolean = false,
    val applyButtonState: ButtonState = ButtonState(
        enabled = false,
        reason = ErrorNotice.Custom(R.string.pregnancy_companion_setup_apply_btn_disabled_ax)
    ),
)
