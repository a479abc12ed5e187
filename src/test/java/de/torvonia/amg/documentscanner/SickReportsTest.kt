/*
 * Checks that BrimeToMapper carries a backend claim entity into the BrimeTo model with its items,
 * dates and diagnoses in the given order, and that GetBrimeToForSelectedYear picks out one year's
 * reports. Small helpers build the entities: day gives midnight in one fixed zone, item attaches
 * diagnoses to an item, and report maps a claim through the mapper. The year test fills a
 * BrimeToRepository's cache and date range before building the use case. It then calls the use
 * case three times with the same current year and a different selected year.
 */
package de.torvonia.amg.documentscanner

import app.mapping.BrimeToMapper
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToDiagnosisEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToDiagnosisSetEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToItemEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToItemSetEntity
import de.torvonia.amg.documentscanner.data.model.BrimeTo
import de.torvonia.amg.documentscanner.data.repository.BrimeToRepository
import de.torvonia.amg.documentscanner.usecases.GetBrimeToForSelectedYear
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Optional

/**
 * The sick reports (A12, sick notes): the backend's reports mapped into the app's model, and the
 * reports of one selected year, each with its items newest first and its period as title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SickReportsTest {

    /**
     * Every date here uses this one zone, so equality on ZonedDateTime, which also compares the
     * zone, does not depend on the machine's default zone.
     */
    private val berlin = ZoneId.of("Europe/Berlin")

    /**
     * Midnight at the start of the day; day(2023, 3, 5) is 00:00 on the fifth of March 2023 in
     * this zone.
     */
    private fun day(year: Int, month: Int, day: Int) = ZonedDateTime.of(year, month, day, 0, 0, 0, 0, berlin)

    /**
     * Each diagnosis code becomes an entity keyed by the same claim and item ids, with its text
     * derived from the code (J06.9 gives "text J06.9"). The participant name is derived from the
     * item id.
     */
    private fun item(claim: String, item: String, from: ZonedDateTime, to: ZonedDateTime, vararg diagnoses: String) =
        BrimeToItemEntity(
            claimId = claim, itemId = item, dateFrom = from, dateTo = to, participantName = "Dr. $item",
            diagnosisSet = BrimeToDiagnosisSetEntity(diagnoses.map { BrimeToDiagnosisEntity(claim, item, it, "text $it") }),
        )

    /**
     * The items keep the order they are passed in, so the tests can check the order after mapping.
     */
    private fun report(claim: String, vararg items: BrimeToItemEntity): BrimeTo =
        BrimeToMapper.map(BrimeToEntity(claimId = claim, itemSet = BrimeToItemSetEntity(items.toList())))

    @Test
    fun reportIsMappedWithItsItemsAndDiagnosesInOrder() {
        // Only the first item has diagnoses, so one mapping covers both a filled and an empty
        // diagnosis set.
        val mapped = report(
            "C1",
            item("C1", "I1", day(2023, 3, 1), day(2023, 3, 5), "J06.9", "R50.9"),
            item("C1", "I2", day(2023, 3, 6), day(2023, 3, 10)),
        )

        assertEquals("C1", mapped.claimId)
        assertEquals(listOf("I1", "I2"), mapped.itemSet.map { it.itemId })
        assertEquals(day(2023, 3, 5), mapped.itemSet.first().dateTo)
        assertEquals(listOf("J06.9", "R50.9"), mapped.itemSet.first().diagnosisSet.diagnosisSet.map { it.diagnosisId })
        // An item built with no diagnoses maps to an empty diagnosis list.
        assertEquals(emptyList<String>(), mapped.itemSet.last().diagnosisSet.diagnosisSet.map { it.diagnosisId })
    }

    @Test
    fun selectedYearKeepsItsReportsWithItemsNewestFirst() = runBlocking {
        // The items are given oldest first, so the reversed order expected below shows the use
        // case puts the newest first.
        val march2023 = report(
            "C1",
            item("C1", "I1", day(2023, 3, 1), day(2023, 3, 5)),
            item("C1", "I2", day(2023, 3, 6), day(2023, 3, 12)),
        )
        val june2022 = report("C2", item("C2", "I3", day(2022, 6, 1), day(2022, 6, 3)))
        val repository = BrimeToRepository().apply {
            // The reports of 2021 to 2024, as the use case asks for them when 2024 is the current year.
            cachedValues = Optional.of(listOf(march2023, june2022))
            lastStartDate = ZonedDateTime.of(2021, 1, 1, 0, 0, 0, 0, berlin)
            lastEndDate = ZonedDateTime.of(2024, 12, 31, 23, 59, 59, 0, berlin)
        }
        // All three dispatchers are Unconfined, so the use case's coroutines start in the
        // runBlocking thread instead of on other threads.
        val dispatchers = object : DispatcherProvider {
            override val mainImmediate = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
        val getReports = GetBrimeToForSelectedYear(repository, dispatchers)

        // With 2024 as the current year and 2023 selected, only the March 2023 report of the two
        // cached ones belongs to the year.
        val year2023 = getReports(year = 2024, selectedYear = 2023)

        assertEquals(1, year2023.size)
        assertEquals(listOf("I2", "I1"), year2023.single().itemSet.map { it.itemId })
        // The title spans from the earliest item start (the first of March) to the latest item end
        // (the twelfth), each formatted by DateTimeUtils and joined by " - ".
        assertEquals(
            "${DateTimeUtils.format(day(2023, 3, 1))} - ${DateTimeUtils.format(day(2023, 3, 12))}",
            year2023.single().title,
        )
        assertEquals(listOf("I3"), getReports(year = 2024, selectedYear = 2022).single().itemSet.map { it.itemId })
        // A selected year without reports gives an empty list, not an error.
        assertEquals(emptyList<Any>(), getReports(year = 2024, selectedYear = 2024))
    }
}
