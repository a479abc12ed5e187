package de.torvonia.amg.documentscanner

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.mapping.BrimeToMapper
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToDiagnosisEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToDiagnosisSetEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToItemEntity
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToItemSetEntity
import de.torvonia.amg.documentscanner.data.model.BrimeTo
import de.torvonia.amg.documentscanner.data.repository.BrimeToRepository
import de.torvonia.amg.documentscanner.usecases.GetBrimeToForSelectedYear
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.common.features.scannercore.ScannerCoreActivity
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Optional

/**
 * The sick reports (A12, sick notes): the backend's reports mapped into the app's model, and the
 * reports of one selected year, each with its items newest first and its period as title; the
 * child sick report's "Submit now" leads to the person's confirmation and the scanner for its category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SickReportsTest : SignedInTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val berlin = ZoneId.of("Europe/Berlin")

    private fun day(year: Int, month: Int, day: Int) = ZonedDateTime.of(year, month, day, 0, 0, 0, 0, berlin)

    private fun item(claim: String, item: String, from: ZonedDateTime, to: ZonedDateTime, vararg diagnoses: String) =
        BrimeToItemEntity(
            claimId = claim, itemId = item, dateFrom = from, dateTo = to, participantName = "Dr. $item",
            diagnosisSet = BrimeToDiagnosisSetEntity(diagnoses.map { BrimeToDiagnosisEntity(claim, item, it, "text $it") }),
        )

    private fun report(claim: String, vararg items: BrimeToItemEntity): BrimeTo =
        BrimeToMapper.map(BrimeToEntity(claimId = claim, itemSet = BrimeToItemSetEntity(items.toList())))

    @Test
    fun reportIsMappedWithItsItemsAndDiagnosesInOrder() {
        val mapped = report(
            "C1",
            item("C1", "I1", day(2023, 3, 1), day(2023, 3, 5), "J06.9", "R50.9"),
            item("C1", "I2", day(2023, 3, 6), day(2023, 3, 10)),
        )

        assertEquals("C1", mapped.claimId)
        assertEquals(listOf("I1", "I2"), mapped.itemSet.map { it.itemId })
        assertEquals(day(2023, 3, 5), mapped.itemSet.first().dateTo)
        assertEquals(listOf("J06.9", "R50.9"), mapped.itemSet.first().diagnosisSet.diagnosisSet.map { it.diagnosisId })
        assertEquals(emptyList<String>(), mapped.itemSet.last().diagnosisSet.diagnosisSet.map { it.diagnosisId })
    }

    @Test
    fun selectedYearKeepsItsReportsWithItemsNewestFirst() = runBlocking {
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
        val dispatchers = object : DispatcherProvider {
            override val mainImmediate = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
        val getReports = GetBrimeToForSelectedYear(repository, dispatchers)

        val year2023 = getReports(year = 2024, selectedYear = 2023)

        assertEquals(1, year2023.size)
        assertEquals(listOf("I2", "I1"), year2023.single().itemSet.map { it.itemId })
        assertEquals(
            "${DateTimeUtils.format(day(2023, 3, 1))} - ${DateTimeUtils.format(day(2023, 3, 12))}",
            year2023.single().title,
        )
        assertEquals(listOf("I3"), getReports(year = 2024, selectedYear = 2022).single().itemSet.map { it.itemId })
        assertEquals(emptyList<Any>(), getReports(year = 2024, selectedYear = 2024))
    }

    @Test
    @Config(application = AmgApplication::class)
    fun childSickReportIsScannedUnderItsCategory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SignedInApp.logIn()
        compose.mainClock.autoAdvance = false
        val documents = compose.sickReportsFromTheDashboard(app)
        compose.tap("Kinderkrankengeld")
        compose.tap(app.getString(R.string.do_continue))
        compose.tap(app.getString(R.string.submit_now))

        val scan = compose.photoOfTheMember(app, documents)
        @Suppress("DEPRECATION")
        assertEquals("KIKG", (scan.getParcelableExtra<ScannerParameter>(ScannerCoreActivity.PARAMETER_EXTRA))!!.category)
    }
}
