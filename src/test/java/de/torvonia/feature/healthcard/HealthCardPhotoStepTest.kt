package de.torvonia.feature.healthcard

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.odata.api.MemberDataApi
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.prilavik.sdk.PrilavikActivity
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.odata.model.healtchcard.HealthCardEntity
import de.torvonia.amg.odata.model.healtchcard.HealthCardOrderReasonEntity
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.mydata.HealthCardOrderReasonRepository
import de.torvonia.amg.repositories.selfservice.mydata.HealthCardRepository
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.feature.healthcard.di.healthCardModule
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Optional
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Replacement health card (job A23): for a photo change the request waits for the photo step of
 * the web SDK and goes out with the photo it hands back; then the app returns to the inbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthCardPhotoStepTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sent = mutableListOf<HealthCardEntity>()
    private val navigatorCalls = mutableListOf<String>()

    private inline fun <reified T> recorder(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args)
            }
        } as T

    /** A member with every nullable field empty and the required ones set. */
    private fun member(): Welrenia {
        val constructor = Welrenia::class.java.constructors.single { it.parameterCount > 10 }
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                java.lang.Boolean.TYPE -> false
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as Welrenia
    }

    @Before
    fun startDi() {
        val preferences = AppPreferences(app.getSharedPreferences("p6-healthcard", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        val api = recorder<MemberDataApi> { name, args ->
            when (name) {
                "getHealthCardOrderReasons" -> Single.just(
                    listOf(HealthCardOrderReasonEntity("0", "Foto", HealthCardViewModel.PHOTO_CHANGE_REASON_TYPE, false, true))
                )
                "updateHealthCard" -> (args!![0] as HealthCardEntity).also { sent += it }.let { Single.just(it) }
                else -> error("unexpected call $name")
            }
        }
        val welrenias = WelreniaRepository(preferences).apply { cachedValues = Optional.of(member()) }
        startKoin {
            modules(
                healthCardModule(),
                module {
                    single { recorder<SchedulerProvider> { _, _ -> Schedulers.trampoline() } }
                    single { recorder<NetworkStatusApi> { _, _ -> null } }
                    single<Provider<MemberDataApi>>(named("selfService")) { Provider { api } }
                    single { ResourceProvider(app.resources) }
                    single { preferences }
                    single { recorder<AuthSession> { _, _ -> null } }
                    single { recorder<ErrorHandler> { _, _ -> null } }
                    single { recorder<Navigator> { name, _ -> navigatorCalls += name; null } }
                    single { ActivityTracker(app) }
                    single { welrenias }
                    single { HealthCardOrderReasonRepository() }
                    single { HealthCardRepository() }
                },
            )
        }
    }

    @After
    fun stopDi() {
        PrilavikActivity.setResultListener(null)
        stopKoin()
    }

    @Test
    fun aPhotoChangeIsSentWithThePhotoThatTheWebStepHandsBack() {
        val viewModel = GlobalContext.get().get<HealthCardViewModel>()
        viewModel.initialize()
        val photoChange = GlobalContext.get().get<HealthCardOrderReasonRepository>().loadReasons().blockingGet().single()

        viewModel.onOrderReasonSelected(photoChange)
        assertTrue(viewModel.state.value!!.isContinueButtonEnabled)
        viewModel.onContinue()
        assertTrue("nothing is sent before the photo is taken", sent.isEmpty())

        PrilavikActivity.deliverResult("data:image/jpeg;base64,AQID")
        // The listener hears the photo on the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        val request = sent.single()
        assertEquals(HealthCardViewModel.PHOTO_CHANGE_REASON_TYPE, request.reasonType)
        assertEquals("3", request.imageSize)
        assertEquals("AQID", request.image?.trim())
        assertEquals(listOf("navigateToInbox"), navigatorCalls)
    }
}
