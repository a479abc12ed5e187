/*
 * Wraps the map of view model providers in ViewModelFactory. The factory first looks for an exact
 * match of the requested class, then falls back to the first registered subtype, and otherwise
 * throws IllegalStateException.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import app.annotations2.Scoped

@Module
class ViewModelFactoryModule {
    @Provides
    @Scoped
    fun provideViewModelFactory(
        providers: MutableMap<Class<out ViewModel>, Provider<ViewModel>>,
    ): ViewModelProvider.Factory {
        return ViewModelFactory(providers)
    }
}
