/*
 * Each provider fetches its object from the global Koin instance, with the type inferred from the
 * return type. Koin must therefore be started with definitions for these types before Hilt first
 * asks for them. Because the Koin side also defines them as singles, Hilt's @Singleton cache and
 * Koin hold the same instance.
 */
package de.torvonia.amg.odata.di

import javax.inject.Singleton
import auth.OnlineStrategy
import dagger.hilt.components.SingletonComponent
import com.squareup.moshi.Moshi
import dagger.hilt.InstallIn
import de.torvonia.common.core.StringCallback
import de.torvonia.common.network.base.HostConfig
import app.csrf.MetadataHeader
import org.koin.java.KoinJavaComponent
import dagger.Module
import dagger.Provides

/**
 * Hands the Koin-managed network objects over to the Hilt graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceProvidersModule {

    @Singleton
    @Provides
    fun provideNetworkConfig(): HostConfig {
        // getKoin() throws if Koin has not been started yet.
        return KoinJavaComponent.getKoin().get()
    }

    @Singleton
    @Provides
    fun provideServiceRepository(): OnlineStrategy {
        return KoinJavaComponent.getKoin().get()
    }

    @Singleton
    @Provides
    fun provideMoshi(): Moshi {
        return KoinJavaComponent.getKoin().get()
    }

    @Singleton
    @Provides
    fun provideErrorReporter(): StringCallback {
        // This returns the callback that forwards server date strings to ServerClock.
        return KoinJavaComponent.getKoin().get()
    }

    @Singleton
    @Provides
    fun provideODataConfig(): MetadataHeader {
        return KoinJavaComponent.getKoin().get()
    }
}
