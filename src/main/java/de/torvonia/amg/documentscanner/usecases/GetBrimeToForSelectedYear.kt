package de.torvonia.amg.documentscanner.usecases

import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.documentscanner.data.model.BrimeTo
import de.torvonia.amg.documentscanner.data.model.BrimeToItem
import de.torvonia.amg.documentscanner.data.repository.BrimeToRepository
import de.torvonia.amg.documentscanner.screens.brimeto.BrimeToAccordionData
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Retrieves the sick reports for the selected year, taking into account sick reports from the previous 3 years.
 *
 * @property brimeToRepository The repository for accessing sick report data.
 * @property dispatchers The dispatcher provider for IO operations.
 *
 * @constructor Creates an instance of [GetBrimeToForSelectedYear].
 */
class GetBrimeToForSelectedYear(
    private val brimeToRepository: BrimeToRepository,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Formats the date range for a set of sick report items.
     *
     * @param itemSet The list of sick report items.
     * @return The formatted date range as a string.
     */
    private fun formatItemSetRange(itemSet: List<BrimeToItem>): String {
        // The items are sorted by dateFrom, newest first. So last() is the earliest start, and
        // first() is the item that starts latest; its dateTo is used as the end. An empty itemSet
        // throws NoSuchElementException.
        val startDate = DateTimeUtils.format(itemSet.last().dateFrom)
        val endDate = DateTimeUtils.format(itemSet.first().dateTo)
        return "$startDate - $endDate"
    }

    /**
     * Builds the screen items ([BrimeToAccordionData]) using the given sick report data.
     *
     * Converts [items] (a list of [BrimeTo]) into a list of [BrimeToAccordionData].
     * For each sick report:
     * - It extracts the itemSet, formats the date range for display, and sorts the items based on dateFrom.
     *
     * @param items The list of sick reports to be converted to screen items.
     * @return A list of [BrimeToAccordionData] objects.
     */
    private fun buildScreenItems(items: List<BrimeTo>): List<BrimeToAccordionData> =
        items.map { brimeTo ->
            val formattedItemSet = brimeTo.itemSet.sortedWith(DateFromDescComparator())

            // The same sorted list backs both the range text and the carousel items, so both show
            // the same order.
            BrimeToAccordionData(
                formatItemSetRange(formattedItemSet),
                formattedItemSet,
            )
        }

    /**
     * Executes the use case to retrieve sick reports for the selected year.
     *
     * Fetches sick reports for the given [year] and the previous 3 years, then filters
     * the results to return only those that have their first item's `dateFrom` within the [selectedYear].
     *
     * @param year The base year for which to fetch sick reports.
     * @param selectedYear The specific year to filter the results.
     * @return A list of [BrimeToAccordionData] for the selected year.
     */
    suspend operator fun invoke(year: Int, selectedYear: Int): List<BrimeToAccordionData> =
        withContext(dispatchers.io) {
            // For a given year, this fetches from January 1 of year minus 3 through December 31 of
            // year, in Europe/Berlin time. A selectedYear outside that span always yields an empty
            // list.
            val brimeToForSelectedYear = brimeToRepository.getSickReportsBetween(
                startOfYear(year - YEARS_BEFORE),
                endOfYear(year),
            ).await()
            val filteredSickReports = brimeToForSelectedYear.filter {
                // This checks the itemSet in the order the repository returned it, before sorting,
                // so "first" is not necessarily the earliest item. An empty itemSet throws here.
                it.itemSet.first().dateFrom.year == selectedYear
            }

            if (filteredSickReports.isEmpty()){
                emptyList()
            } else {
                buildScreenItems(filteredSickReports)
            }
        }

    /**
     * The bounds are fixed to Europe/Berlin whatever the device zone is. The end is the last whole
     * second of the year.
     */
    private fun endOfYear(year: Int) =
        ZonedDateTime.of(
            year, 12, 31,
            23, 59, 59,
            0,
            ZoneId.of("Europe/Berlin")
        )

    private fun startOfYear(year: Int) =
        ZonedDateTime.of(
            year, 1, 1,
            0, 0, 0,
            0,
            ZoneId.of("Europe/Berlin")
        )

    /**
     * Comparator for sorting sick report items by their `dateFrom` in descending order.
     * When equal, falls back to the original order.
     */
    private class DateFromDescComparator : Comparator<BrimeToItem> {
        // The arguments are swapped to sort in descending order. Equal dates keep their original
        // order only because sortedWith is stable.
        override fun compare(left: BrimeToItem, right: BrimeToItem): Int =
            compareValues(right.dateFrom, left.dateFrom)
    }

    companion object {
        // Only sick reports from up to three years before the given year are fetched.
        private const val YEARS_BEFORE = 3
    }
}
