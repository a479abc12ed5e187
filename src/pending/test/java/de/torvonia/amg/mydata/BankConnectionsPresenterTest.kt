package de.torvonia.amg.mydata

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import banking.BankConnection
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.repositories.selfservice.mydata.BankConnectionRepository
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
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

/**
 * Bank details of my data (job A15): only the bank connections whose period is running are
 * shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankConnectionsPresenterTest {

    /** A collaborator the filter never calls: every call answers null. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** A class collaborator the filter never calls, made without running its constructor. */
    private fun <T> unusedInstance(type: Class<T>): T {
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Before
    fun startDependencies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(app.getSharedPreferences("p6-test", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        startKoin {
            modules(
                module {
                    single { unused<SchedulerProvider>() }
                    single { unused<ErrorHandler>() }
                    single { unused<NetworkStatusApi>() }
                    single { ResourceProvider(app.resources) }
                    single { preferences }
                    single { AppRatingPolicy(preferences) }
                    single { unused<LoadingNavigator>() }
                    single { unused<Navigator>() }
                    single { unused<AuthSession>() }
                }
            )
        }
    }

    @After
    fun stopDependencies() {
        stopKoin()
    }

    private fun connection(name: String, start: ZonedDateTime?, end: ZonedDateTime?) =
        BankConnection(name, name, null, null, null, "DE00", "BIC", start, end)

    @Test
    fun onlyConnectionsWhosePeriodIsRunningAreShown() {
        val presenter = BankConnectionsPresenter(
            unusedInstance(BankConnectionRepository::class.java),
            unusedInstance(InsuranceBundleManager::class.java),
        )
        val now = ZonedDateTime.now()
        val running = connection("running", now.minusYears(1), now.plusYears(1))
        val ended = connection("ended", now.minusYears(2), now.minusDays(1))
        val notStarted = connection("not started", now.plusDays(1), now.plusYears(1))
        val noStart = connection("no start", null, now.plusYears(1))
        val noEnd = connection("no end", now.minusYears(1), null)

        val shown = presenter.filterValidBankConnections(listOf(running, ended, notStarted, noStart, noEnd))

        assertEquals(listOf("running", "no start"), shown.map { it.bankName })
    }
}
