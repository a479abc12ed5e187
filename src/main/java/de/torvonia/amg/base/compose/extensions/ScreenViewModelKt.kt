/*
 * Both functions resolve a BaseViewModel of type T through Koin's root scope for a Voyager
 * AndroidScreen. They differ only in which ViewModelStoreOwner keeps the instance: the hosting
 * activity or the screen's own lifecycle owner. Each builds creation extras, resolves the view
 * model, optionally registers it with the hosting ComposeActivity, then calls initialize before
 * returning it. Being composable, both run again on every recomposition.
 */
package de.torvonia.amg.base.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner

import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.common.core.android.ext.requireActivity

import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Composable
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
inline fun <reified T : BaseViewModel> AndroidScreen.screenViewModel(
    qualifier: Qualifier? = null,
    observe: Boolean = true,
    noinline parameters: ParametersDefinition? = null,
): T {
    // The activity is the store owner, so every screen in that activity asking for the same type
    // and qualifier gets one shared instance.
    val viewModelStoreOwner = LocalContext.current.requireActivity()

    val creationExtras: CreationExtras = defaultExtras(viewModelStoreOwner)

    val scope = GlobalContext.get().scopeRegistry.rootScope
    // Arguments are read only when the owner is a NavBackStackEntry; otherwise stateExtra stays
    // null and the default extras are used.
    val arguments = (viewModelStoreOwner as? NavBackStackEntry)?.arguments
    val stateExtra = arguments?.toExtras(viewModelStoreOwner)

    // With no key given, repeated calls for the same type and qualifier return the instance
    // already held in the store.
    val viewModel = resolveViewModel(
        T::class,
        viewModelStoreOwner.viewModelStore,
        null,
        stateExtra ?: creationExtras,
        qualifier,
        scope,
        parameters,
    )

    // Registration happens only when the local context is a ComposeActivity; any other context
    // skips it.
    if (observe) {
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
    }

    // This runs on every call, including recompositions, not only when the view model is first
    // created.
    viewModel.initialize()
    return viewModel
}

@Composable
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
inline fun <reified T : BaseViewModel> AndroidScreen.screenViewModelFromLifecycle(
    qualifier: Qualifier? = null,
    observe: Boolean = true,
    noinline parameters: ParametersDefinition? = null,
): T {
    // The screen's own lifecycle owner holds the view model store, so the view model lives as long as the screen.
    val viewModelStoreOwner: ViewModelStoreOwner = this.getLifecycleOwner() as AndroidScreenLifecycleOwner

    val creationExtras: CreationExtras = defaultExtras(viewModelStoreOwner)

    val scope = GlobalContext.get().scopeRegistry.rootScope
    // Same argument fallback as in screenViewModel, applied to the screen's lifecycle owner.
    val arguments = (viewModelStoreOwner as? NavBackStackEntry)?.arguments
    val stateExtra = arguments?.toExtras(viewModelStoreOwner)

    val viewModel = resolveViewModel(
        T::class,
        viewModelStoreOwner.viewModelStore,
        null,
        stateExtra ?: creationExtras,
        qualifier,
        scope,
        parameters,
    )

    if (observe) {
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
    }

    viewModel.initialize()
    return viewModel
}
