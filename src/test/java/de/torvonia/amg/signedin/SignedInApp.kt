package de.torvonia.amg.signedin

import android.os.Looper
import app.consent.ConsentPreferences
import app.credentials.Username
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.model.Password
import hosting.AndroidKeyStoreStandIn
import java.time.Duration
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * The app (AmgApplication, its Koin and Hilt graphs) as a member sees it after the login, at the
 * backend stand-in: the insurer chosen and its bundles loaded as the launch flow does it, then the
 * login as the login screen makes it and the session released as the second factor releases it.
 */
internal object SignedInApp {

    /** The backend stand-in, started before the application opens its encrypted storage. */
    fun startBackend(): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        return BackendStandIn.start(0)
    }

    fun logIn(user: String = "max.muster", password: String = "Test1234!") {
        val bundles = getKoin().get<InsuranceBundleManager>()
        bundles.loadRootBundle().blockingAwait()
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        bundles.loadInsuranceBundle().blockingAwait()
        val session = getKoin().get<AuthSession>()
        // The login hands parts of its work to the main thread, so it runs while the main looper does.
        val login = session.loginUser(Username(user, false), Password(password.toCharArray())).test()
        check(idleUntil { login.completions() + login.errorCount() > 0 }) { "login did not end" }
        login.assertComplete()
        session.release()
    }

    /** Runs the main looper (and lets the background threads answer) until [done] holds, for at most 15 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        for (i in 0 until 150) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }
}
