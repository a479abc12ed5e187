@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.torvonia.amg.base.compose.extensions

import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.common.core.android.ext.requireActivity
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Lazily provide a View Model for a given View.
 *
 * - the model is resolved from the [ViewModelStore] of [owner], by default the hosting activity
 *
 * @param qualifier The name with which the view model was registered in [Module]
 * @param owner The [ViewModelStoreOwner] holding the view model
 * @param parameters An optional List of parameters
 * @return The [ViewModel]
 */
inline fun <reified T : BaseViewModel> View.viewModelForView(
    qualifier: Qualifier? = null,
    owner: ViewModelStoreOwner = context.requireActivity(),
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // The root Koin scope is used, so only root-scope definitions resolve here. Views sharing an
    // owner share one instance per type and qualifier. The default owner is looked up when
    // viewModelForView is called, so the context must already belong to an activity then.
    resolveViewModel(
        T::class,
        owner.viewModelStore,
        extras = getCreationExtras(owner),
        qualifier = qualifier,
        scope = KoinJavaComponent.getKoin().scopeRegistry.rootScope,
        parameters = parameters,
    ).apply {
        // No observer is attached here, so loading states from this model reach no activity.
        initialize()
    }
}

/**
 * Returns the default creation extras of [viewModelStoreOwner], or empty extras if it provides none.
 */
fun getCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    // Owners without a default factory pass no extras, so nothing from the owner, such as saved
    // state, reaches the factory.
    return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras
    else CreationExtras.Empty
}
