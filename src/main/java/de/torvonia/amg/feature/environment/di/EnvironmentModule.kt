/*
 * Lets Hilt inject the environment objects by forwarding each request to the global Koin
 * container. Koin must already be started when Hilt first resolves any of these providers, or the
 * get calls fail. Hilt caches each result as a singleton. Since Koin also holds them as
 * singletons, both frameworks hand out the same instances.
 */
package de.torvonia.amg.feature.environment.di

import dagger.hilt.components.SingletonComponent
import app.config3.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import org.koin.java.KoinJavaComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class EnvironmentModule {

    @Singleton
    @Provides
    fun provideAppEnvironment(): AppEnvironmentApi = KoinJavaComponent.getKoin().get()

    @Singleton
    @Provides
    fun provideAppInfo(): WelreniaData = KoinJavaComponent.getKoin().get()

    /**
     * Returns the AppEnvironment instance that Koin binds to AppConfig.
     */
    @Singleton
    @Provides
    fun provideFeatureFlags(): AppConfig = KoinJavaComponent.getKoin().get()

    @Singleton
    @Provides
    fun provideEndpointLoader(): EndpointSelection = KoinJavaComponent.getKoin().get()
}
