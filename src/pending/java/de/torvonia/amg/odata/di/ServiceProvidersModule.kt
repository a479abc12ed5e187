package de.torvonia.amg.odata.di

import aj.f_2
import auth.OnlineStrategy
import b7.a_2
import com.squareup.moshi.Moshi
import dagger.hilt.InstallIn
import de.torvonia.common.core.StringCallback
import de.torvonia.common.network.base.HostConfig
import app.csrf.MetadataHeader
import org.koin.java.KoinJavaComponent
import p6.h_2
import p6.i_2

/**
 * Hands the Koin-managed network objects over to the Hilt graph.
 */
@h_2
@InstallIn(a_2::class)
class ServiceProvidersModule {

    @f_2
    @i_2
    fun provideNetworkConfig(): HostConfig {
        // Resolved from the global Koin container at call time, so Koin must already be started
        // with odataModule loaded, or get() throws.
        return KoinJavaComponent.getKoin().get()
    }

    @f_2
    @i_2
    fun provideServiceRepository(): OnlineStrategy {
        // Koin keeps this as a single, so Hilt gets the instance Koin users already share.
        return KoinJavaComponent.getKoin().get()
    }

    @f_2
    @i_2
    fun provideMoshi(): Moshi {
        return KoinJavaComponent.getKoin().get()
    }

    @f_2
    @i_2
    fun provideErrorReporter(): StringCallback {
        return KoinJavaComponent.getKoin().get()
    }

    @f_2
    @i_2
    fun provideODataConfig(): MetadataHeader {
        return KoinJavaComponent.getKoin().get()
    }
}
