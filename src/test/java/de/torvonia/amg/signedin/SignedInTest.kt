package de.torvonia.amg.signedin

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import standin.backend.BackendStandIn

/**
 * What the tests that run the app against the backend stand-in share: one stand-in for the class, and after each
 * test the screens that it left open closed before its Koin stops.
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
        try { SignedInApp.closeActivities() } finally { stopKoin() }
    }
}
