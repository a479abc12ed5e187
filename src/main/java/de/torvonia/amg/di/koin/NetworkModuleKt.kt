/*
 * Koin module providing a Retrofit singleton under the qualifier "bundlesJsonRetrofit".
 * NetworkModule builds it from the bundle download config, a Moshi converter factory and other
 * injected dependencies.
 */
package de.torvonia.amg.di.koin

import app.csrf.MetadataHeader
import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.bundle.network.NetworkModule
import de.torvonia.common.core.StringCallback
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

fun networkModule(): Module {
    return module {
        single<Retrofit>(named("bundlesJsonRetrofit")) {
            val config = get<BundleDownloadConfig>()
            // The type of the "common" qualified binding is inferred from
            // createMoshiConverterFactory's parameter, and the type of the "bundle" argument below
            // is inferred from createRetrofit's parameter.
            val converterFactory = NetworkModule.createMoshiConverterFactory(get(named("common")))
            NetworkModule.createRetrofit(
                config,
                converterFactory,
                get(named("bundle")),
                get<StringCallback>(),
                get<MetadataHeader>().header()
            )
        }
    }
}
