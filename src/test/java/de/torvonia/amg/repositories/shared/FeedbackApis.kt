/*
 * Stands in for the feedback network layer. Java dynamic proxies replace RegistrationApi and
 * MemberDataApi; each records every FeedbackEntity it is given in its own list and answers with a
 * copy that carries answerStatus. module() binds these proxies and an always-online
 * NetworkStatusApi into Koin. repository() builds a FeedbackRepository from real preferences and
 * build constants, with further proxies for the endpoint provider and app info, so a test can read
 * which list received the call.
 */
package de.torvonia.amg.repositories.shared

import android.app.Application
import android.content.Context
import app.bundle.BuildConstants
import app.odata.api.MemberDataApi
import app.odata.api.RegistrationApi
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.feature.environment.AppEnvironment
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.odata.model.FeedbackEntity
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.network.odata.model.StatusEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.lang.reflect.Proxy
import java.util.Optional
import javax.inject.Provider

/**
 * The two feedback endpoints as the repositories reach them through Koin: each records what it is
 * sent and answers with it and [answerStatus]. With the device online.
 */
internal class FeedbackApis {
    val anonymousSent = mutableListOf<FeedbackEntity>()
    val signedInSent = mutableListOf<FeedbackEntity>()
    /**
     * Read on each call, not when the proxy is built, so changing it before a send changes the
     * answer; null yields an answer with no status.
     */
    var answerStatus: StatusEntity? = StatusEntity("1", "Danke", "000", StatusEntity.StatusType.SUCCESS)

    /**
     * Any method other than submitFeedback and the three Object methods throws, so an unexpected
     * call fails the test. A proxy routes equals, hashCode and toString through this handler as
     * well, which is why they are answered here, by identity.
     */
    private inline fun <reified A> api(sent: MutableList<FeedbackEntity>): A =
        Proxy.newProxyInstance(A::class.java.classLoader, arrayOf(A::class.java)) { proxy, method, args ->
            when (method.name) {
                "submitFeedback" -> (args[0] as FeedbackEntity).let { sent += it; Single.just(it.copy(status = answerStatus)) }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> A::class.java.simpleName
                else -> error("unexpected call ${method.name}")
            }
        } as A

    /**
     * The repository as the app builds it, for a build of [buildType], signed in as [welrenia]
     * (anonymous without one).
     */
    fun repository(app: Application, buildType: String, welrenia: Welrenia? = null): FeedbackRepository {
        // Uses a SharedPreferences file of its own, so its stored values do not mix with other
        // preference files.
        val preferences = AppPreferences(app.getSharedPreferences("p5-feedback", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        val welrenias = WelreniaRepository(preferences)
        // A welrenia is cached only when one is given; leaving the cache empty gives the anonymous
        // case.
        welrenia?.let { welrenias.cachedValues = Optional.of(it) }
        val constants = BuildConstants(false, "com.example.app", buildType, 4290019, "4.29.0_final", "develop", 35, "15",
            "Maker", "Model", "", false, null)
        // The endpoint provider throws on any call, so the feedback path must not need it.
        val endpoints = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EndpointProvider::class.java)) { _, _, _ ->
            error("not used")
        } as EndpointProvider
        // Only getCode and getSource are answered; they supply the strings the repository may
        // report as the app version.
        val appInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WelreniaData::class.java)) { _, method, _ ->
            when (method.name) {
                "getCode" -> "4.29.0"
                "getSource" -> "4.29.0_final"
                else -> error("not used: ${method.name}")
            }
        } as WelreniaData
        return FeedbackRepository(welrenias, AppEnvironment(constants, endpoints), ResourceProvider(app.resources), appInfo)
    }

    fun module(): Module = module {
        single<NetworkStatusApi> { Online() }
        single<RegistrationApi> { api(anonymousSent) }
        // The self-service API is reached through a named Provider; the proxy is created once for
        // this single definition, and the same instance is returned on every get.
        single<Provider<MemberDataApi>>(named("selfService")) {
            val memberApi = api<MemberDataApi>(signedInSent)
            Provider { memberApi }
        }
    }

    /** The network always online, for the repositories' calls. */
    class Online : NetworkStatusApi {
        override var subject: ObservableEmitter<Any>? = null
        override val isOnline = true
        override val isOffline = false
        override fun observeNetworkState(): StateFlow<Boolean> = MutableStateFlow(true)
        @Deprecated("Use observeNetworkState instead")
        override fun observeNetworkStatusRx(): Observable<Boolean> = Observable.just(true)
        override fun onOnline(): Completable = Completable.complete()
        override suspend fun <T> onOnline(delay: Long, action: suspend () -> T): T = action()
        @Deprecated("Use other overload")
        override fun awaitOnline(): Completable = Completable.complete()
    }
}
