package de.torvonia.amg.signedin

import android.os.Looper
import app.auth.UserAuthState
import app.auth2.AuthHeader
import app.auth2.AuthStore
import app.consent.ConsentPreferences
import app.selrira.error.SelriraService
import app.credentials.Username
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.amg.secondfactor.SecondFactorPinManager2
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
        // logs in with at the first request, the user and password of the session. The encrypted database is not
        // opened: SecureDatabaseManager.createOrOpen never answers on this host (the login waits on it as well).
        val login = Username(user, false)
        val secret = Password(password.toCharArray())
        getKoin().get<AuthStore>(named("selfService")).saveCredentials(AuthHeader.BasicAuth(login, secret))
        val session = getKoin().get<AuthSession>()
        (session.stateManager as UserAuthStateManager).apply { setLogin(login); this.password = secret; state = UserAuthState.Basic }
        // The second factor's SDK (made on the main thread as the second-factor step makes it), then its release.
        getKoin().get<SelriraService>()
        session.release()
    }

    /** The member's device as the activation flow leaves it (A5): a device code issued, the device activated with it. */
    fun activateDevice(backend: BackendStandIn, user: String = "max.muster") {
        getKoin().get<DeviceActivationRepository>().fetchDeliveryMethod().blockingGet()
        getKoin().get<SecondFactorPinManager2>().activate(Username(user, false), backend.deviceCode(user).toCharArray()).blockingGet()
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
