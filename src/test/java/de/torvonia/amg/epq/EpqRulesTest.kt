/*
 * Tests two pure rules behind the ePQ receipts using hand-built model objects. endQuartersFrom
 * chooses the quarters that can end a period. The mapping functions split overview rows into
 * service areas, services and a total. quarter builds a quarter from a year and a number. row
 * builds an overview row from a group, an area and a cost, with the optional fields null.
 */
package de.torvonia.amg.epq

import de.torvonia.amg.odatamodel.model.EpqOverview
import de.torvonia.amg.odatamodel.model.EpqQuarter
import mapping.toServiceAreaList
import mapping.toServiceList
import mapping.toTotalOverview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quarters.endQuartersFrom
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The rules the ePQ receipts rest on: which quarters can end a period, and how the overview rows
 * of a period split into the service areas, their services and the total.
 */
class EpqRulesTest {

    private val zone = ZoneId.of("Europe/Berlin")

    private fun quarter(year: Int, number: Int): EpqQuarter {
        // Quarter n starts on the first of month (n - 1) * 3 + 1; quarter 3 starts in month 7 and,
        // per the next line, ends one second before month 10 begins.
        val start = ZonedDateTime.of(year, (number - 1) * 3 + 1, 1, 0, 0, 0, 0, zone)
        return EpqQuarter("$number/$year", start, start.plusMonths(3).minusSeconds(1), isDefault = false)
    }

    private fun row(group: String, area: String, costs: String) = EpqOverview(
        serviceAreaGroup = group, serviceArea = area, description = "$group/$area",
        serviceCosts = BigDecimal(costs), currency = "EUR", percentageShare = null,
        servicesFrom = null, servicesTo = null, statusMessage = null, percentageText = null,
    )

    @Test
    fun periodEndsWithTheStartQuarterOrALaterOne() {
        // The quarters are listed out of order, so the expected order comes from endQuartersFrom
        // and not from the input.
        val quarters = listOf(quarter(2024, 3), quarter(2024, 1), quarter(2024, 4), quarter(2024, 2))

        // From quarter 2, the later quarters 3 and 4 come in ascending order, with the start
        // quarter itself placed last.
        assertEquals(
            listOf("3/2024", "4/2024", "2/2024"),
            quarters.endQuartersFrom(quarter(2024, 2)).map { it.description },
        )
        // The latest quarter can only end the period it starts, so the dialog always has an end.
        assertEquals(listOf("4/2024"), quarters.endQuartersFrom(quarter(2024, 4)).map { it.description })
    }

    @Test
    fun overviewRowsSplitIntoAreasServicesAndTotal() {
        // The total row has both total codes. The group total rows below share the total area code
        // but keep their own group code.
        val total = row(EpqOverview.TOTAL_SERVICE_AREA_GROUP_CODE, EpqOverview.TOTAL_SERVICE_AREA_CODE, "300")
        val medical = row(EpqOverview.MEDICAL_SERVICES_GROUP_CODE, EpqOverview.TOTAL_SERVICE_AREA_CODE, "200")
        val dental = row(EpqOverview.DENTAL_SERVICES_GROUP_CODE, EpqOverview.TOTAL_SERVICE_AREA_CODE, "100")
        val checkUp = row(EpqOverview.MEDICAL_SERVICES_GROUP_CODE, "11", "150")
        val filling = row(EpqOverview.DENTAL_SERVICES_GROUP_CODE, "21", "100")
        val rows = listOf(total, medical, checkUp, dental, filling)

        // Service areas are the rows with the total area code outside the total group, in input
        // order.
        assertEquals(listOf(medical, dental), rows.toServiceAreaList())
        assertEquals(listOf(checkUp, filling), rows.toServiceList())
        assertEquals(total, rows.toTotalOverview())
        // Without a row in the total group there is no total, and the result is null rather than
        // some other row.
        assertNull(listOf(medical, checkUp).toTotalOverview())
    }
}
