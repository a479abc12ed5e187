/*
 * Shared setup for the my-data presenter tests: it starts the global Koin context with every
 * object those presenters resolve when they are constructed. Collaborators the tested rules do not
 * call are interface proxies. Preferences, resources, the rating policy and the server clock are
 * real objects built from the Robolectric application. Each caller must stop Koin afterwards,
 * since a second startKoin fails while one is running.
 */
package de.torvonia.amg.mydata

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.domain.SystemTimeProvider
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import java.lang.reflect.Proxy
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** A collaborator the tested rule never calls: every call answers null. */
internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

/**
 * Starts Koin with what the my-data presenters take from it when they are built, and the server
 * clock set to [serverDate].
 */
internal fun startPresenterDependencies(serverDate: String? = null) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // A private preferences file inside the test application; this same instance is bound directly
    // and also handed to AppRatingPolicy.
    val preferences = AppPreferences(app.getSharedPreferences("p6-test", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
    // The date string is applied before the clock is bound, so every presenter built later reads
    // the same server date.
    val clock = ServerClock(SystemTimeProvider()).apply { setDateString(serverDate) }
    startKoin {
        modules(
            module {
                // Proxy.newProxyInstance accepts only interfaces, so each type passed to unused
                // must be one; a proxied method with a primitive return type would throw on its
                // null answer.
                single { unused<SchedulerProvider>() }
                single { unused<ErrorHandler>() }
                single { unused<NetworkStatusApi>() }
                // A real ResourceProvider, so the strings a presenter looks up resolve to the
                // app's actual text.
                single { ResourceProvider(app.resources) }
                single { preferences }
                single { AppRatingPolicy(preferences) }
                single { unused<LoadingNavigator>() }
                single { unused<Navigator>() }
                single { unused<AuthSession>() }
                single { clock }
            }
        )
    }
}
