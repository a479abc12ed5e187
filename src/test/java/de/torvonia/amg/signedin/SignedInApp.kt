package de.torvonia.amg.signedin

import android.os.Looper
import app.auth2.AuthHeader
import app.auth2.AuthStore
import app.consent.ConsentPreferences
import app.credentials.Username
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.library.userauth.gateway.UserAuthStateManager
import de.torvonia.common.core.android.model.Password
import hosting.AndroidKeyStoreStandIn
import java.time.Duration
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * The app (AmgApplication, its Koin and Hilt graphs) as a member sees it after the login, at the
 * backend stand-in: the insurer chosen and its bundles loaded as the launch flow does it, then the
 * login kept as the login keeps it and the session released as the second factor releases it.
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
        // What a login keeps (UserAuthGateway.loginUser): the credentials for the gateway, which the network chain
        // logs in with at the first request, the user and password of the session, the opened database.
        val login = Username(user, false)
        val secret = Password(password.toCharArray())
        getKoin().get<AuthStore>(named("selfService")).saveCredentials(AuthHeader.BasicAuth(login, secret))
        val session = getKoin().get<AuthSession>()
        (session.stateManager as UserAuthStateManager).apply { setLogin(login); this.password = secret }
        val database = session.databaseManager.createOrOpen().test()
        check(idleUntil { database.valueCount() + database.errorCount() > 0 }) { "the database did not open" }
        database.assertNoErrors()
        session.release()
    }

    /** Runs the main looper (and lets the background threads answer) until [done] holds, for at most 20 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }
}
