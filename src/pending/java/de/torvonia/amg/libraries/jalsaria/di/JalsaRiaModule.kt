package de.torvonia.amg.libraries.jalsaria.di

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import app.consent.ConsentPreferences
import de.torvonia.amg.base.core.di.StorageKeys
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.bundle.BundleManager
import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.bundle.download.RetrofitBundleRepository
import de.torvonia.common.bundle.network.NetworkModule
import de.torvonia.common.bundle.persistence.BundleConfigStore
import java.net.CookieManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Bundle Customizing Module Definitions.
 */
object JalsaRiaModule {
    fun Module.defineModule() {
        // Bundle customizer for managing bundles
        single {
            BundleCustomizer(
                bundleManager = get<BundleManager>(),
            )
        }

        // Insurance bundle manager
        single {
            InsuranceBundleManager(
                bundleCustomizer = get<BundleCustomizer>(),
                consentPreferences = get<ConsentPreferences>(),
            )
        }

        // Only BundleConfigStore reads this instance. The download repository and
        // ConsentPreferences resolve the "common" Moshi instead.
        single<Moshi>(named("bundle")) {
            Moshi
                .Builder()
                .build()
        }

        // SharedPreferences for bundle customizing
        single<SharedPreferences>(StorageKeys.SHARED_PREFERENCES_BUNDLE) {
            BundleConfigStore.FACTORY.getSharedPreferences(androidContext())
        }

        single {
            // The "bundle" qualifier also names a CookieManager and a cookie jar, so the parameter
            // types of create decide that a Moshi is resolved here.
            BundleConfigStore.FACTORY.create(get(qualifier = named("bundle")), get(StorageKeys.SHARED_PREFERENCES_BUNDLE))
        }

        // Bundle manager with the Retrofit download repository
        single {
            BundleManager(
                context = androidContext(),
                bundleConfigStore = get<BundleConfigStore>(),
                retrofitBundleRepository =
                    RetrofitBundleRepository(
                        get<Retrofit>(qualifier = named("bundlesJsonRetrofit")),
                        get<Moshi>(qualifier = named("common")),
                        get<BundleDownloadConfig>(),
                    ),
            )
        }

        // Built from the bundle cookie manager
        single<OkHttpClient>(qualifier = named("bundle")) {
            // Resolves the CookieManager singleton declared below. Koin builds singles on first
            // request, so the declaration order does not matter.
            NetworkModule.createCookieJar(
                cookieManager = get(qualifier = named("bundle")),
            )
        }

        single<CookieManager>(named("bundle")) {
            CookieManager()
        }

        // App version checker
        single {
            // Both dependencies are resolved without a qualifier, by the constructor's parameter
            // types.
            AppVersionChecker(
                welreniaData = get(),
                appPreferences = get(),
            )
        }

        // ConsentPreferences for consent management
        single {
            // Reads the AMG preferences, not the bundle preferences declared above.
            ConsentPreferences(
                sharedPreferences = get(StorageKeys.SHARED_PREFERENCES_AMG),
                moshi = get<Moshi>(named("common")),
            )
        }
    }
}
