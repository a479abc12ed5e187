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
import scope.Component

@InstallIn(SingletonComponent::class)
@Module
class EnvironmentModule {

    @Component
    @Provides
    fun provideAppEnvironment(): AppEnvironmentApi = KoinJavaComponent.getKoin().get()

    @Component
    @Provides
    fun provideAppInfo(): WelreniaData = KoinJavaComponent.getKoin().get()

    @Component
    @Provides
    fun provideFeatureFlags(): AppConfig = KoinJavaComponent.getKoin().get()

    @Component
    @Provides
    fun provideEndpointLoader(): EndpointSelection = KoinJavaComponent.getKoin().get()
}
