/*
 * Binds AppNavigator as the Navigator and the errorhandling ErrorHandler as the base domain
 * ErrorHandler; Hilt must be able to build both concrete types.
 */
package app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.errorhandling.ErrorHandler
import de.torvonia.amg.navigator.AppNavigator
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NavigationProvidersModule {

    @Singleton
    @Provides
    fun provideErrorHandler(errorHandler: ErrorHandler): de.torvonia.amg.base.core.domain.ErrorHandler {
        return errorHandler
    }

    @Singleton
    @Provides
    fun provideMainNavigator(mainNavigatorHandler: AppNavigator): Navigator {
        return mainNavigatorHandler
    }

}
