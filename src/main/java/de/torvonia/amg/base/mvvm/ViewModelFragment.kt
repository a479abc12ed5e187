/*
 * Gives dialog fragments three lazy ways to get a view model. Two use the AndroidX view model
 * lazy, stored either with the hosting activity or with the fragment itself. The third resolves
 * the view model through Koin and calls initialize on it before handing it out. Each of the three
 * builds its instance only when first read.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.torvonia.amg.base.mvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import app.dialogs.BaseDialogFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

abstract class ViewModelFragment : BaseDialogFragment() {
    protected inline fun <reified T : BaseViewModel> getActivityViewModel(noinline factoryProducer: (() -> ViewModelProvider.Factory) = { defaultViewModelProviderFactory }): Lazy<T> {
        // Store and extras come from the hosting activity, so fragments of that activity share the
        // instance. The default factory is still this fragment's. Reading before the fragment is
        // attached makes requireActivity throw.
        return createViewModelLazy(T::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, factoryProducer)
    }

    protected inline fun <reified T : BaseViewModel> getViewModel(noinline factoryProducer: (() -> ViewModelProvider.Factory) = { defaultViewModelProviderFactory }): Lazy<T> {
        // The owner is always this fragment, so the instance lives and is cleared with the
        // fragment's own store.
        val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // A fragment normally supplies its default extras here; CreationExtras.Empty is used only
        // if the owner does not offer them.
        return createViewModelLazy(T::class, { ownerLazy.value.viewModelStore }, { (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }, factoryProducer)
    }

    // Resolves the view model through Koin on first access and initializes it once resolved.
    protected inline fun <reified VM : BaseViewModel> Fragment.koinViewModel(qualifier: Qualifier? = null,
                                                                             noinline ownerProducer: () -> ViewModelStoreOwner = { requireActivity() },
                                                                             noinline extrasProducer: (() -> CreationExtras)? = null,
                                                                             noinline parameters: ParametersDefinition? = null ): Lazy<VM> =
        lazy {
            // The inner lazy is read at once, so resolution happens inside the outer synchronized
            // lazy. With no extras producer, the receiver fragment's default extras are used.
            val value = lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(VM::class, ownerProducer().viewModelStore, null, extrasProducer?.invoke() ?: defaultViewModelCreationExtras, qualifier, getKoinScope(), parameters)
            }.value
            // This runs once per delegate, on first access, because the outer lazy caches the
            // result.
            value.initialize()
            value
        }
}
