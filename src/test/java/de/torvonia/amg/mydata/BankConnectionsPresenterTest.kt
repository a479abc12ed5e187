/*
 * Checks that BankConnectionsPresenter.filterValidBankConnections keeps only the connections whose
 * period encloses the present moment, and treats a missing start or a missing end as open. Koin is
 * started before each test and stopped after it, because building the presenter needs a running
 * context. The repository and the bundle manager are allocated without any setup, because the
 * filter never touches them.
 */
package de.torvonia.amg.mydata

import android.app.Application
import banking.BankConnection
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.mydata.BankConnectionRepository
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Bank details of my data (job A15): only the bank connections whose period is running are
 * shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankConnectionsPresenterTest {

    @Before
    fun startDependencies() {
        // Runs before each test, so each test gets a fresh Koin context for the presenter's
        // constructor to resolve from.
        startPresenterDependencies()
    }

    @After
    fun stopDependencies() {
        // This stop is needed because startKoin fails while a context is still running, so the
        // next test's setup would throw.
        stopKoin()
    }

    /** A class collaborator the filter never calls, made without running its constructor. */
    private fun <T> unusedInstance(type: Class<T>): T {
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        // theUnsafe is a static field, so get takes null as its receiver. allocateInstance is then
        // called by reflection, and type.cast checks the result.
        val unsafe = unsafeField.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    /**
     * The name goes into the first two fields, and bankName is read from one of them below; only
     * the name and the two dates change between cases.
     */
    private fun connection(name: String, start: ZonedDateTime?, end: ZonedDateTime?) =
        BankConnection(name, name, null, null, null, "DE00", "BIC", start, end)

    @Test
    fun onlyConnectionsWhosePeriodIsRunningAreShown() {
        val presenter = BankConnectionsPresenter(
            unusedInstance(BankConnectionRepository::class.java),
            unusedInstance(InsuranceBundleManager::class.java),
        )
        // All five periods are offset from one captured instant with at least a day of margin, so
        // the time that passes before the filter runs cannot move a case across a bound.
        val now = ZonedDateTime.now()
        val running = connection("running", now.minusYears(1), now.plusYears(1))
        val ended = connection("ended", now.minusYears(2), now.minusDays(1))
        val notStarted = connection("not started", now.plusDays(1), now.plusYears(1))
        val noStart = connection("no start", null, now.plusYears(1))
        val noEnd = connection("no end", now.minusYears(1), null)

        val shown = presenter.filterValidBankConnections(listOf(running, ended, notStarted, noStart, noEnd))

        // This is a list comparison, so the filter must also keep the input order: running, then
        // no start, then no end.
        assertEquals(listOf("running", "no start", "no end"), shown.map { it.bankName })
    }
}
