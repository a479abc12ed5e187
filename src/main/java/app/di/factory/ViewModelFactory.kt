package app.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * ViewModelFactory is responsible for injecting the view models.
 */
class ViewModelFactory(
    private val providers: MutableMap<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is tried first.
        var creator: Provider<ViewModel>? = providers[modelClass]
        if (creator == null) {
            // Fall back to the first provider registered for a subtype of the requested class.
            for ((key, value) in providers) {
                // This matches a registered key that is a subclass of the requested class. For
                // example, asking for ViewModel itself takes whichever entry the map yields first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            // This is reached when neither an exact match nor a subtype key exists.
            throw IllegalStateException("unknown model class $modelClass")
        }

        // The cast is unchecked. It relies on each provider being registered under the key of the
        // class it builds.
        return creator.get() as T
    }
}
