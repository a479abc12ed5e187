/*
 * Picks the protection range entry that matches single or multiple birth and turns its before and
 * after week counts into start and end dates around the due date. It returns two nulls when no
 * entry matches.
 */
package de.torvonia.amg.pregnancycompanion.usecases

import app.timeline2.TimelineProtectionRange
import java.time.ZonedDateTime

class GetProtectionRangeUseCase {
    fun calculateProtectionRange(
        expectedDateOfBirth: ZonedDateTime,
        hasMultipleBirth: Boolean,
        protectionRange: List<TimelineProtectionRange>,
    ): Pair<ZonedDateTime?, ZonedDateTime?> {
        return protectionRange
            .find {
                if (hasMultipleBirth) it.birthType == TimelineProtectionRange.BirthType.Multiple
                else it.birthType == TimelineProtectionRange.BirthType.Single
            }?.let {
                // For example, before = 6 and after = 8 give due date minus 6 weeks to due date
                // plus 8 weeks.
                expectedDateOfBirth.minusWeeks(it.before.toLong()) to expectedDateOfBirth.plusWeeks(it.after.toLong())
            } ?: (null to null)
    }
}
