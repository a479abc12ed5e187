/*
 * Binds the DispatchersProvider interface to DispatchersProviderImpl.
 */
package app.di.factory

import dagger.Module
import dagger.Provides
import dispatchers.DispatchersProvider
import dispatchers.DispatchersProviderImpl

/**
 * Provides dispatchers for coroutines.
 */
@Module
class DispatchersModule {
    /**
     * This provider is unscoped, so Dagger calls it for every injection and each consumer gets its
     * own instance.
     */
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider {
        return DispatchersProviderImpl()
    }
}
