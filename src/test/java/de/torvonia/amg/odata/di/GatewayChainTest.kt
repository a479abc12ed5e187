/*
 * Runs the real OData Koin modules from getModules() against BackendStandIn. Only the surrounding
 * pieces are replaced: preferences, endpoints, build constants, storage, clock, network status,
 * region, the security SDK interface and the PIN repository. start() builds the graph, selects the
 * local endpoint, saves basic-auth credentials in the selfService AuthStore and returns the
 * selfService MemberDataApi. Every test calls start() first, and Koin is stopped after each test.
 * The backend starts once per class and stops after all tests.
 */
package de.torvonia.amg.odata.di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthHeader
import app.auth2.AuthStore
import app.bundle.BuildConstants
import app.credentials.Username
import app.network3.NetworkConnectivityMonitor
import app.network3.NetworkStatus
import app.odata.api.MemberDataApi
import app.preferences.AppPreferences
import app.selrira.error.SelriraService
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.domain.SystemTimeProvider
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.odata.model.FeedbackEntity
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.domain.environment.Endpoint
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import de.torvonia.common.network.kobilsession.SelriraPinRepositoryProvider
import hosting.AndroidKeyStoreStandIn
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import jwttoken.JwtTokenStore
import network.errors.UnauthorizedException
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The self-service chain as the OData modules wire it (NetworkSession, RetrofitServiceFactory, gateway login,
 * CSRF, the second factor's session id) against the backend stand-in over HTTPS on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GatewayChainTest {

    companion object {
        /**
         * Shared by all tests of the class; start reads its port to build the local endpoint.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend is started with port 0, and the port actually in use is read back
            // through port() in start.
            backend = BackendStandIn.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** The security SDK's side of the second factor: a one-time password for the activated device 4711. */
    private val secondFactor = object : SelriraService {
        // Counts authenticate calls; the first test expects exactly one, from renewing the session
        // id.
        var logins = 0
        override fun isRegistered(userId: String) = false
        override fun getActiveUserId(): Observable<String> = Observable.empty()
        override fun deactivateDevice(): Completable = Completable.complete()
        override fun deleteUser(userId: String): Completable = Completable.complete()
        override fun activateDevice(userId: String, pin: CharArray, activationCode: CharArray) =
            Single.just(SelriraService.RegistrationState.DEVICE_ACTIVATED)
        override fun changePin(currentPin: CharArray, newPin: CharArray): Completable = Completable.complete()
        // Each call is one second-factor login and returns the same fixed one-time password.
        override fun authenticate(userId: String, pin: CharArray): Single<String> {
            logins++
            return Single.just("12345678")
        }
        override fun getRemainingAttempts() = 4711
    }

    private val region = object : ModuleDescriptor {
        // The identifier matches the regionId of the feedback written in the first test.
        override val identifier = "NW"
        override val displayName = "Nordrhein-Westfalen"
        override val entries = listOf("NW")
    }

    private fun start(user: String = "max.muster", password: String = "Test1234!"): MemberDataApi {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences(app.getSharedPreferences("p9-test", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        val production = Endpoint("production", "Production", "backend.example", 443, "de.torvonia.amg")
        val local = Endpoint("local-stub", "This machine", "127.0.0.1", backend.port(), "de.torvonia.amg")
        startKoin {
            androidContext(app)
            modules(*getModules(), module {
                single { preferences }
                single<EndpointProvider> {
                    object : EndpointProvider {
                        /**
                         * Both lists hold both endpoints, so the local one can be selected
                         * whichever list the selection reads.
                         */
                        override val developmentEndpoints = listOf(production, local)
                        override val productionEndpoints = listOf(production, local)
                    }
                }
                single {
                    BuildConstants(false, "de.torvonia.amg", "smpInternal", 1, "4.29.0_final", "develop", 35, "15",
                        "robolectric", "robolectric", "", false, null)
                }
                single { StorageProvider(app) }
                single { ServerClock(SystemTimeProvider()) }
                single<NetworkStatus> { NetworkConnectivityMonitor(app) }
                single<ModuleDescriptor> { region }
                single<SelriraService> { secondFactor }
                single<SelriraPinRepository> {
                    // A PIN is saved for the user when the repository is first created, before any
                    // call needs it.
                    SelriraPinRepositoryProvider(app).createPinRepository().apply { savePin(Username(user, false), "24680") }
                }
            })
        }
        getKoin().get<EndpointSelection>().let { it.selectEndpoint(local) }
        // Credentials go into the selfService store before the first call, which logs in with
        // them.
        getKoin().get<AuthStore>(named("selfService"))
            .saveCredentials(AuthHeader.BasicAuth(Username(user, false), Password(password.toCharArray())))
        // Resolved through the Provider bound under the selfService name.
        return getKoin().get<Provider<MemberDataApi>>(named("selfService")).get()
    }

    /**
     * Each test's Koin context is stopped, so the next start can call startKoin again.
     */
    @After
    fun stop() = stopKoin()

    /** The call's outcome, with the app's checked exceptions as thrown (blockingGet wraps them). */
    private fun <T : Any> Single<T>.outcome(): Result<T> =
        runCatching { blockingGet() }.recoverCatching { throw if (it.javaClass == RuntimeException::class.java) it.cause!! else it }

    @Test
    fun logsInWritesWithCsrfTokenAndReadsWithTheSessionId() {
        val api = start()

        // The first call has no token and logs in; afterwards a non-empty token is stored.
        assertEquals("max.muster", api.getPostLoginStatus("max.muster").blockingGet().username)
        assertTrue(getKoin().get<JwtTokenStore>().getToken()!!.isNotEmpty())

        val feedback = FeedbackEntity(regionId = "NW", welreniaId = "max.muster", feedbackText = "Gut", mailAddress = null,
            appName = "AMG", appVersion = "4.29.0", operatingSystem = "Android", deviceModel = null, category = null)
        // A write, whose text is echoed back.
        assertEquals("Gut", api.submitFeedback(feedback).blockingGet().feedbackText)

        // No session id yet: the gateway refuses with an OG20 code, the app renews the id and sends the call again
        // with it, once.
        val accounts = api.getBankConnections().outcome()
        // single() also checks that the list holds exactly one account.
        assertEquals("DE02120300000000202051", accounts.getOrThrow().single().iban)
        assertEquals(1, secondFactor.logins)
    }

    @Test
    fun expiredTokenLogsInAgainAndWrongPasswordFailsUnauthorized() {
        val api = start()
        // A token the backend treats as expired, so the next call must log in again.
        getKoin().get<JwtTokenStore>().setToken("expired.token.value")

        assertEquals("max.muster", api.getPostLoginStatus("max.muster").blockingGet().username)
        // A new token has replaced the expired one.
        assertNotEquals("expired.token.value", getKoin().get<JwtTokenStore>().getToken())

        // The first context must stop before start can run startKoin again with the wrong
        // password.
        stopKoin()
        val wrong = start(password = "falsch")
        // Cleared so the call cannot reuse the token from the first login and must log in with the
        // wrong password.
        getKoin().get<JwtTokenStore>().clear()
        val failure = wrong.getPostLoginStatus("max.muster").outcome().exceptionOrNull()
        // UnauthorizedException is compared as a single object; the unwrapping in outcome makes it
        // come back itself rather than a RuntimeException.
        assertEquals(UnauthorizedException, failure)
        // The failed login stores no token.
        assertNull(getKoin().get<JwtTokenStore>().getToken())
    }
}
