/*
 * Checks the pregnancy timeline along several paths: the shipped JSON read through TimelineReader
 * and TimelineRepository, then TimelineMapper's rules on hand-built entities.
 * GetCurrentWeekNumberUseCase's week from a due date and GetProtectionRangeUseCase's period around
 * it are checked too. Each test builds its own objects; only the plain header is shared.
 */
package de.torvonia.amg.pregnancycompanion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.timeline.TimelineReader
import app.timeline2.TimelineAsset
import app.timeline2.TimelineHeader
import app.timeline2.TimelineItem
import app.timeline2.TimelineMapper
import app.timeline2.TimelineProtectionRange
import com.squareup.moshi.Moshi
import de.torvonia.amg.pregnancycompanion.model.TimelineAssetEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineHeaderEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineItemEntity
import de.torvonia.amg.pregnancycompanion.model.TimelineWeekEntity
import de.torvonia.amg.pregnancycompanion.usecases.GetCurrentWeekNumberUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetProtectionRangeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timeline.TimelineRepository
import java.time.ZonedDateTime

/**
 * The pregnancy companion's timeline: the shipped data/timeline.json read and mapped, the mapping
 * rules, the current week from the due date and the maternity protection period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PregnancyTimelineTest {

    @Test
    fun shippedTimelineIsReadAndMapped() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Moshi gets no extra adapters here; the reader uses the application context to reach the
        // shipped file.
        val timeline = TimelineRepository(TimelineReader(Moshi.Builder().build(), context)).obtainTimeline()

        assertEquals(40, timeline.weeks.size)
        // The 40 weeks come in order, numbered 1 to 40 with no gaps.
        assertEquals((1..40).toList(), timeline.weeks.map { it.number })
        val milestones = timeline.weeks.filter { it.header is TimelineHeader.Milestone }.map { it.number }
        assertEquals(listOf(4, 13, 20, 27, 40), milestones)
        val birth = timeline.weeks.last().header as TimelineHeader.Milestone
        // The cast fails the test if the last week's milestone asset is not an Animation.
        assertEquals("anim_timeline_geburt", (birth.asset as TimelineAsset.Animation).name)
        assertTrue(timeline.weeks.flatMap { it.items }.any { it is TimelineItem.DocumentScanner })
        // The numbers are weeks before and after the due date, as the protection test below shows:
        // single births 6 and 8, multiple births 6 and 12.
        assertEquals(
            listOf(TimelineProtectionRange(TimelineProtectionRange.BirthType.Single, 6, 8),
                TimelineProtectionRange(TimelineProtectionRange.BirthType.Multiple, 6, 12)),
            timeline.protectionRange,
        )
    }

    private fun week(number: Int, header: TimelineHeaderEntity, items: List<TimelineItemEntity> = emptyList()) =
        TimelineWeekEntity(number, header, items)

    /**
     * A plain header with every optional field null.
     */
    private val plain = TimelineHeaderEntity(TimelineHeaderEntity.HeaderType.Plain, null, null, null)

    @Test
    fun incompleteMilestonesDropTheirWeekAndIncompleteScannerItemsAreSkipped() {
        val animation = TimelineAssetEntity(TimelineAssetEntity.AssetType.Animation, "anim_timeline_kette", 0.75f)
        val noRatio = TimelineAssetEntity(TimelineAssetEntity.AssetType.Animation, "anim_timeline_kette", null)
        // A DocumentScanner item with only "Scan" and "CTX" set and every other field null.
        val scannerWithoutTitle = TimelineItemEntity(TimelineItemEntity.ItemType.DocumentScanner, "Scan", null, null, "CTX", null, null)
        val info = TimelineItemEntity(TimelineItemEntity.ItemType.Info, "Info", null, null, null, null, null)
        // Week 2's milestone has a null third header field and week 3's animation a null ratio;
        // only week 4's milestone is complete.
        val entity = TimelineEntity(
            version = 1,
            protectionRange = emptyList(),
            weeks = listOf(
                week(1, plain, listOf(scannerWithoutTitle, info)),
                week(2, TimelineHeaderEntity(TimelineHeaderEntity.HeaderType.Milestone, "Text", null, animation)),
                week(3, TimelineHeaderEntity(TimelineHeaderEntity.HeaderType.Milestone, "Text", "Headline", noRatio)),
                week(4, TimelineHeaderEntity(TimelineHeaderEntity.HeaderType.Milestone, "Text", "Headline", animation)),
            ),
        )

        val timeline = TimelineMapper.map(entity)

        // Weeks 2 and 3 are dropped whole, while week 1 stays even though it loses an item.
        assertEquals(listOf(1, 4), timeline.weeks.map { it.number })
        // Of week 1's two items only the Info item is kept.
        assertEquals(listOf(TimelineItem.Info("Info", null, null)), timeline.weeks.first().items)
    }

    /**
     * A null entity throws TimelineMappingException instead of yielding an empty timeline.
     */
    @Test(expected = TimelineMapper.TimelineMappingException::class)
    fun missingTimelineFailsTheMapping() {
        TimelineMapper.map(null)
    }

    @Test
    fun currentWeekCountsBackFromTheDueDate() {
        val useCase = GetCurrentWeekNumberUseCase()
        val now = ZonedDateTime.now()

        // The week is 40 minus the full weeks left until the due date: 3 days left is 0 full
        // weeks, so week 40.
        assertEquals(40, useCase.getCurrentWeekNumber(now.plusDays(3)))
        // Ten weeks less a day is 69 days, 9 full weeks: 40 - 9 = 31.
        assertEquals(31, useCase.getCurrentWeekNumber(now.plusWeeks(10).minusDays(1)))
        // 39 weeks and 6 days left is 39 full weeks: 40 - 39 = 1.
        assertEquals(1, useCase.getCurrentWeekNumber(now.plusWeeks(39).plusDays(6)))
        // More than 40 weeks ahead, passed or unknown.
        assertEquals(1, useCase.getCurrentWeekNumber(now.plusWeeks(41)))
        // A passed due date or none at all counts as week 40.
        assertEquals(40, useCase.getCurrentWeekNumber(now.minusDays(2)))
        assertEquals(40, useCase.getCurrentWeekNumber(null))
    }

    @Test
    fun protectionPeriodDependsOnTheBirthType() {
        val ranges = listOf(
            TimelineProtectionRange(TimelineProtectionRange.BirthType.Single, 6, 8),
            TimelineProtectionRange(TimelineProtectionRange.BirthType.Multiple, 6, 12),
        )
        // A fixed zoned due date rather than now, so the expected pairs are exact.
        val due = ZonedDateTime.parse("2027-05-10T00:00:00+02:00")
        val useCase = GetProtectionRangeUseCase()

        // false picks the Single range: 6 weeks before to 8 weeks after.
        assertEquals(due.minusWeeks(6) to due.plusWeeks(8), useCase.calculateProtectionRange(due, false, ranges))
        assertEquals(due.minusWeeks(6) to due.plusWeeks(12), useCase.calculateProtectionRange(due, true, ranges))
        // With only the Single range given, asking for a multiple birth finds no matching range
        // and gives null for both ends.
        val none = useCase.calculateProtectionRange(due, true, ranges.take(1))
        assertNull(none.first)
        assertNull(none.second)
    }
}
