/*
 * Registers Koin singletons for the bundle customizing stack. A "bundle"-qualified Moshi and a
 * dedicated SharedPreferences feed BundleConfigStore, which with a Retrofit-backed repository
 * builds BundleManager, which in turn backs BundleCustomizer and then InsuranceBundleManager.
 * Singletons are created lazily on first lookup, so their order in this block does not matter. The
 * Retrofit, BundleDownloadConfig, "common" Moshi and amg preferences must be defined in other
 * modules, or resolution fails when first requested.
 */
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
import okhttp3.JavaNetCookieJar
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
                get<BundleManager>(),
            )
        }

        // Insurance bundle manager
        single {
            InsuranceBundleManager(
                get<BundleCustomizer>(),
                get<ConsentPreferences>(),
            )
        }

        // The "bundle" qualifier keeps this Moshi apart from the "common" one used for downloads
        // and consent; BundleConfigStore looks it up by that name.
        single<Moshi>(named("bundle")) {
            Moshi
                .Builder()
                .build()
        }

        // SharedPreferences for bundle customizing
        single<SharedPreferences>(StorageKeys.sharedPreferencesBundleKey) {
            BundleConfigStore.getSharedPreferences(androidContext())
        }

        single {
            BundleConfigStore.newInstance(get(qualifier = named("bundle")), get(StorageKeys.sharedPreferencesBundleKey))
        }

        // Bundle manager with the Retrofit download repository
        single {
            BundleManager(
                context = androidContext(),
                preferencesManager = get<BundleConfigStore>(),
                bundleRepository =
                    RetrofitBundleRepository(
                        get<Retrofit>(qualifier = named("bundlesJsonRetrofit")),
                        get<Moshi>(qualifier = named("common")),
                        get<BundleDownloadConfig>(),
                    ),
            )
        }

        // Built from the bundle cookie manager
        single<JavaNetCookieJar>(qualifier = named("bundle")) {
            // The CookieManager is defined further down; this works because Koin resolves it only
            // when the jar is first requested.
            NetworkModule.createCookieJar(
                cookieManager = get(qualifier = named("bundle")),
            )
        }

        single<CookieManager>(named("bundle")) {
            CookieManager()
        }

        // App version checker
        single {
            // Both untyped get() calls resolve by the constructor's parameter types, so each needs
            // an unqualified definition of that type.
            AppVersionChecker(
                get(),
                get(),
            )
        }

        // ConsentPreferences for consent management
        single {
            // Consent data is stored in the amg preferences, not in the bundle preferences.
            ConsentPreferences(
                get(StorageKeys.sharedPreferencesAmgKey),
                get<Moshi>(named("common")),
            )
        }
    }
}
