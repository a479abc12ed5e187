/*
 * Checks AddressPresenter.isValidDate against a server clock set to 14 December 2026 before each
 * test, so the lower bound does not depend on the machine's date. Koin is stopped after each test.
 */
package de.torvonia.amg.mydata.address

import android.app.Application
import de.torvonia.amg.mydata.startPresenterDependencies
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Address change of my data (job A15): the date of change is a dd.MM.yyyy date that is not
 * before the server's today.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressPresenterTest {

    @Before
    fun startDependencies() {
        // The date is given in HTTP-date form, which is how ServerClock.setDateString receives it
        // here.
        startPresenterDependencies(serverDate = "Mon, 14 Dec 2026 10:00:00 GMT")
    }

    @After
    fun stopDependencies() {
        stopKoin()
    }

    @Test
    fun dateOfChangeMustBeTodayOrLaterInTheGivenFormat() {
        val presenter = AddressPresenter()

        // The same day passes and the day before fails, so today itself counts as valid.
        assertTrue(presenter.isValidDate("14.12.2026"))
        assertTrue(presenter.isValidDate("01.03.2027"))
        assertFalse(presenter.isValidDate("13.12.2026"))
        // A later date in ISO form still fails, so the format is checked and not only the date.
        assertFalse(presenter.isValidDate("2026-12-15"))
        assertFalse(presenter.isValidDate(""))
        assertFalse(presenter.isValidDate(null))
    }
}
