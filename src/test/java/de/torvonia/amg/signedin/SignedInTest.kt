package de.torvonia.amg.signedin

import de.torvonia.amg.domain.AppInactivityTimeoutUseCase
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import standin.backend.BackendStandIn

/**
 * What the tests that run the app against the backend stand-in share: one stand-in for the class, and after each
 * test the screens that it left open closed and the inactivity timer stopped before its Koin stops.
 */
abstract class SignedInTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SignedInApp.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun closeScreens() {
        try { SignedInApp.closeActivities() } finally {
            // The inactivity timer counts on the process's computation scheduler, which outlives the test: left
            // running, it would lock the session of the test that runs when its minutes are up.
            GlobalContext.getOrNull()?.getOrNull<AppInactivityTimeoutUseCase>()?.cancelTimer()
            stopKoin()
        }
    }
}
