/*
 * Tests AppInactivityTimeoutPresenter over a real AppInactivityTimeoutUseCase, with the view, the
 * session and the schedulers as reflective proxies. The view proxy answers getSelectedRadioId from
 * chosen and records every other call in calls as "name:[args]", so chosen must be set before
 * save. The use case reads and writes the preferences from startFeatureDependencies and listens to
 * the session's state stream, which the test drives through a BehaviorSubject.
 */
package de.torvonia.amg.more.settings.timeout

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.UserAuthState
import de.torvonia.amg.domain.AppInactivityTimeoutUseCase
import de.torvonia.amg.featuresb.bare
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.featuresb.startFeatureDependencies
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The inactivity timeout setting (A18): the stored interval is preselected, submitting is enabled
 * only for another one, saving stores it for the lock timer; logging out sets it back to two minutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InactivityTimeoutSettingTest {

    private val calls = mutableListOf<String>()
    private var chosen = 0

    @After
    fun stop() = stopKoin()

    @Test
    fun savingAnotherIntervalStoresItAndLogoutResetsIt() {
        val auth = BehaviorSubject.createDefault<UserAuthState>(UserAuthState.Full)
        // getStateObservable hands out the subject itself. Every other call on the session returns
        // the current state.
        val session = proxy<AuthSession> { name, _ -> if (name == "getStateObservable") auth else auth.value }
        val preferences = startFeatureDependencies(session = session, extra = arrayOf(module {
            single { bare<InsuranceBundleManager>() }
            single { bare<WelreniaRepository>() }
        }))
        // Stored before the use case is built. 5 is position 2 in [1, 2, 5, 10, 15], which the
        // view is told to preselect.
        preferences.appInactivityTimeoutIntervalInMinutes = 5
        val timer = TestScheduler()
        // Computation work goes to a TestScheduler that is never advanced, so the lock timer never
        // fires. Everything else runs at once on trampoline, so each effect is visible straight
        // after its call.
        val schedulers = proxy<SchedulerProvider> { name, _ -> if (name == "computation") timer else Schedulers.trampoline() }
        val timeout = AppInactivityTimeoutUseCase(schedulers, preferences, session, ProcessLifecycleOwner.get())
        val presenter = AppInactivityTimeoutPresenter(timeout)
        presenter.attach(proxy { name, args ->
            if (name == "getSelectedRadioId") chosen else { calls += "$name:${args?.toList()}"; null }
        })

        presenter.show()
        // Option 2 is the stored interval, so submitting stays disabled. Option 3 differs from it
        // and enables submitting.
        presenter.onOptionSelected(2)
        presenter.onOptionSelected(3)
        assertEquals(
            listOf("showOptions:[[1, 2, 5, 10, 15], 2]", "setSubmitEnabled:[false]", "setSubmitEnabled:[false]", "setSubmitEnabled:[true]"),
            calls
        )

        chosen = 3
        presenter.save()
        assertEquals(10, preferences.appInactivityTimeoutIntervalInMinutes)
        assertEquals(10, timeout.count)
        // drop(4) skips the calls checked above. Saving disables submit again and then shows the
        // saved message, whose null args print as "null".
        assertEquals(listOf("setSubmitEnabled:[false]", "showSavedMessage:null"), calls.drop(4))

        // The subject emits on the calling thread, so the reset to two minutes can be checked on
        // the next line.
        auth.onNext(UserAuthState.LoggedOut)
        assertEquals(2, preferences.appInactivityTimeoutIntervalInMinutes)
    }
}
