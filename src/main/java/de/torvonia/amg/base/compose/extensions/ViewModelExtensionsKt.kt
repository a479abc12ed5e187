@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.torvonia.amg.base.compose.extensions

import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel lazy delegate for Compose Activities.
 *
 * - uses the activity as [ViewModelStoreOwner]
 *
 * @param qualifier The name with which the view model was registered in [org.koin.core.module.Module]
 * @param observe Whether the activity should observe the view model
 * @param parameters An optional List of parameters
 * @return The [ViewModel]
 */
inline fun <reified T : BaseViewModel> ComposeActivity.fragmentViewModel(
    qualifier: Qualifier? = null,
    observe: Boolean = true,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // The model is resolved on first read of the delegate, not when the delegate is declared. With
    // LazyThreadSafetyMode.NONE, that first read must come from a single thread.
    resolveViewModel(
        T::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(),
        parameters = parameters,
    ).apply {
        // The observer is attached before initialize, so states set during initialize are observed
        // too.
        if (observe) {
            observeViewModel(this)
        }
        initialize()
    }
}

/**
 * Shared activity ViewModel lazy delegate
 *
 * - parent activity must be a BaseActivity
 * - uses [BaseActivity] as [ViewModelStoreOwner]
 * - observes [BaseViewModel.loadingState] by default
 *
 * @param qualifier The name with which the view model was registered in [org.koin.core.module.Module]
 * @param observe Whether the activity should observe [BaseViewModel.loadingState]
 * @param parameters An optional List of parameters
 * @return The [ViewModel]
 */
inline fun <reified T : BaseViewModel> BaseActivity.activityViewModel(
    qualifier: Qualifier? = null,
    observe: Boolean = true,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // Reading several delegates for the same type and qualifier gives the instance already held in
    // this activity's store.
    resolveViewModel(
        T::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(),
        parameters = parameters,
    ).apply {
        // With observe off, this activity's contentLiveData never receives the model's loading
        // states.
        if (observe) {
            // drop earlier observers of this activity before observing again
            loadingState.removeObservers(this@activityViewModel)
            loadingState.observe(this@activityViewModel) { getContentLiveData().value = it }
        }
        // This runs on every first read of a delegate, even for an existing model, so it must
        // tolerate repeated calls.
        initialize()
    }
}
