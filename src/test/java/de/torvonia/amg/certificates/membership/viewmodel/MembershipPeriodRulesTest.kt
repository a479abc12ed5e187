/*
 * Checks the membership view model's past-date rules. Each test builds a view model whose state
 * holds an insurance customizing with the migration date 1 January 2021 UTC. It then submits a
 * date string and compares the snackbar texts that the view model's events produced. Koin gets
 * only an error handler and a resource provider. It is stopped after every test so that the next
 * test can start it again.
 */
package de.torvonia.amg.certificates.membership.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.messages.ActivityMessageHandler
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.certificates.R
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.odatamodel.model.CertificateInsuranceMemberCustomizing
import de.torvonia.amg.repositories.selfservice.certificates.CertificateMembershipCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The period rules of the membership certificate for a past date (A14): the migration date splits
 * the past into the archive period, which only an archive request may ask for and only where the
 * insurer keeps an archive, and the regular period, which an archive request may not ask for.
 * A date the form cannot read is rejected before any rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipPeriodRulesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Collects every snackbar text in arrival order. When one test builds two view models, both
     * feed this same list, so their messages appear one after the other.
     */
    private val snackbars = mutableListOf<String>()

    /**
     * Only showSnackbar records anything. The other callbacks do nothing, and getActivity returns
     * null.
     */
    private val messages = object : ActivityMessageHandler {
        override fun getActivity(): FragmentActivity? = null
        override fun showMessage(message: Message, res: Int) = Unit
        override fun showSnackbar(message: Message) {
            // Stores the message as text resolved with the application context, which the
            // assertions compare with app.getString results.
            snackbars += message.get(app).toString()
        }
        override fun onNetworkStateChanged(isOffline: Boolean, actionRes: Int, showRetry: Boolean) = Unit
        override fun onUserInteraction() = Unit
    }

    @Before
    fun startKoinForTheViewModel() {
        startKoin {
            modules(module {
                single<ErrorHandler> { proxy() }
                single { ResourceProvider(app.resources) }
            })
        }
    }

    /**
     * Stopping after each test is needed because a second startKoin without stopKoin fails with
     * Koin already started.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Builds a fresh view model per call. displayFromArchive is the only setting that varies: the
     * other three flags are false and the migration date stays at 2021-01-01 UTC.
     */
    private fun viewModel(displayFromArchive: Boolean) =
        CertificateMembershipViewModel(CertificateMembershipCustomizingRepository(), CertificatesRepository()).apply {
            // observeForever needs no lifecycle owner, so events reach the message handler for the
            // rest of the test.
            @Suppress("DEPRECATION")
            viewEvents.observeForever(messages)
            // Writing the state directly puts the model in the past-period step with this
            // customizing before any date is submitted.
            state.value = MembershipPastPeriodState(
                insuranceCustomizing = CertificateInsuranceMemberCustomizing(
                    migrationDate = ZonedDateTime.of(2021, 1, 1, 0, 0, 0, 0, ZoneId.of("UTC")),
                    displayFromArchive = displayFromArchive,
                    differentAddressAllowed = false,
                    displayFreeText = false,
                    foreignCountryAddressAllowed = false,
                )
            )
        }

    @Test
    fun archivePeriodNeedsAnArchiveAndAnArchiveRequest() {
        // 01.06.2020 lies before the 2021 migration date, in the archive period. It is asked as an
        // archive request where the insurer keeps no archive, so it yields the no-archive error.
        viewModel(displayFromArchive = false).submitFromDate("01.06.2020", isArchiveInfo = true)
        // The same date with an archive available, but not asked as an archive request, yields the
        // before-migration error instead.
        viewModel(displayFromArchive = true).submitFromDate("01.06.2020", isArchiveInfo = false)

        // The order of the expected list follows the order of the two submissions above.
        assertEquals(
            listOf(
                app.getString(R.string.certificate_membership_past_error_date_not_valid_no_archive),
                app.getString(R.string.certificate_membership_past_error_date_not_valid_for_before_migration),
            ),
            snackbars,
        )
    }

    @Test
    fun regularPeriodRefusesAnArchiveRequest() {
        val model = viewModel(displayFromArchive = true)

        // 01.06.2022 lies after the 2021-01-01 migration date, so an archive request for it is
        // refused.
        model.submitFromDate("01.06.2022", isArchiveInfo = true)

        assertEquals(listOf(app.getString(R.string.certificate_membership_past_error_date_not_valid_for_after_migration)), snackbars)
        // After the refusal, the state's progress flag is false rather than left on.
        assertEquals(false, model.state.value?.showProgress)
    }

    @Test
    fun unreadableDateIsRejected() {
        // The year-month-day form does not match the day.month.year form the other tests submit,
        // so only the generic invalid-date message follows.
        viewModel(displayFromArchive = true).submitFromDate("2022-06-01", isArchiveInfo = false)

        assertEquals(listOf(app.getString(R.string.more_date_invalid)), snackbars)
    }
}
