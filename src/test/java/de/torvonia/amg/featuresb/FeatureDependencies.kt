package de.torvonia.amg.featuresb

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.RootConfigJson
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.bundle.BundleManager
import de.torvonia.common.bundle.persistence.BundleConfigStore
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/** A collaborator answered by [answer], which gets the method's name and arguments (null where it names none). */
internal inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(self)
            "equals" -> self === args?.get(0)
            "toString" -> T::class.java.simpleName
            else -> answer(method.name, args)
        }
    } as T

/** A collaborator the tested code never calls, of a class whose constructor needs more than the test has. */
internal inline fun <reified T> bare(): T {
    val field = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
    return (field.get(null) as sun.misc.Unsafe).allocateInstance(T::class.java) as T
}

/** Schedulers that run at once on the caller's thread. */
internal val immediate: SchedulerProvider = proxy { _, _ -> Schedulers.trampoline() }

internal val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * The app's bundle manager over the bundle store, holding [root] as the stored root bundle and no
 * insurance bundle.
 */
internal fun bundleManager(root: RootConfigJson? = null): InsuranceBundleManager {
    val store = BundleConfigStore.newInstance(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build(),
        app.getSharedPreferences("p5-bundles", Context.MODE_PRIVATE)
    )
    root?.let { store.saveConfig(BundleCustomizer.ROOT_BUNDLE_NAME, it) }
    return InsuranceBundleManager(BundleCustomizer(BundleManager(app, store, proxy(), Schedulers.trampoline())), bare())
}

/** A root bundle with what its mapping requires. */
internal fun rootBundle() = RootConfigJson(
    1, minAppVersion = RootConfigJson.MinAppVersionJson("1.0.0"), imprintFile = "imprint.html", insuranceCompanies = emptyList()
)

/**
 * Starts Koin with what view models and presenters take from it when built (then [extra]);
 * returns the app's preferences.
 */
internal fun startFeatureDependencies(
    navigator: Navigator = proxy(),
    session: AuthSession = proxy(),
    vararg extra: Module,
): AppPreferences {
    val preferences = AppPreferences(app.getSharedPreferences("p5-test", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
    startKoin {
        modules(
            module {
                single { immediate }
                single { proxy<ErrorHandler>() }
                single { proxy<NetworkStatusApi> { name, _ -> if (name == "isOnline") true else null } }
                single { ResourceProvider(app.resources) }
                single { preferences }
                single { AppRatingPolicy(preferences) }
                single { proxy<LoadingNavigator>() }
                single { navigator }
                single { session }
            },
            *extra
        )
    }
    return preferences
}
