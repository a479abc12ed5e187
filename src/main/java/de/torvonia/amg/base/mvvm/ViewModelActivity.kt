/*
 * Lets activities create view models lazily, stored in the activity's own view model store.
 */
package de.torvonia.amg.base.mvvm

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.mvvm.base.BaseViewModel

abstract class ViewModelActivity : BaseActivity() {
    protected inline fun <reified T : BaseViewModel> getViewModel(noinline factoryProducer: (() -> ViewModelProvider.Factory) = { defaultViewModelProviderFactory }): Lazy<T> {
        // Nothing is built until the Lazy is first read; unless another is passed, the factory is
        // the activity's default.
        return ViewModelLazy(T::class, { viewModelStore }, factoryProducer, { defaultViewModelCreationExtras })
    }
}
