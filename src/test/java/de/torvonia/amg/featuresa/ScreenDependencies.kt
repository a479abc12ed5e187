package de.torvonia.amg.featuresa

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** A collaborator the tested code never calls: every call answers null. */
internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

/** An object of a class whose constructor needs more than the tested code uses; it is never called. */
internal inline fun <reified T> bare(): T {
    val field = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
    return (field.get(null) as sun.misc.Unsafe).allocateInstance(T::class.java) as T
}

/** The device's connection, as the screens read it; [online] can change during a test. */
internal class Connection(var online: Boolean) {
    val api: NetworkStatusApi = Proxy.newProxyInstance(
        NetworkStatusApi::class.java.classLoader, arrayOf(NetworkStatusApi::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isOnline" -> online
            "isOffline" -> !online
            "observeNetworkStatusRx" -> Observable.just(online)
            else -> null
        }
    } as NetworkStatusApi
}

/**
 * Starts Koin with what the sign-in and account screens' presenters and view models take from it
 * when they are built: schedulers that run at once, the app's own preferences and resources, and
 * [connection]. Returns the preferences.
 */
internal fun startScreenDependencies(connection: Connection, navigator: Navigator = unused()): AppPreferences {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val preferences = AppPreferences(app.getSharedPreferences("p4-test", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
    val schedulers = Proxy.newProxyInstance(
        SchedulerProvider::class.java.classLoader, arrayOf(SchedulerProvider::class.java)
    ) { _, _, _ -> Schedulers.trampoline() } as SchedulerProvider
    startKoin {
        modules(
            module {
                single { schedulers }
                single { unused<ErrorHandler>() }
                single { connection.api }
                single { ResourceProvider(app.resources) }
                single { preferences }
                single { AppRatingPolicy(preferences) }
                single { unused<LoadingNavigator>() }
                single { navigator }
                single { unused<AuthSession>() }
            }
        )
    }
    return preferences
}
