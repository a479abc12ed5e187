@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.torvonia.common.features.scannercore.util.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.features.scannercore.ScannerCore
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * An adapter for [AndroidScreen] to create a [koinViewModel][org.koin.androidx.compose.koinViewModel].
 * We use the [requireActivity] to get the current Activity and use that as ViewModelStoreOwner.
 */
@Suppress("UNCHECKED_CAST")
@Composable
inline fun <reified T : ViewModel> AndroidScreen.scopedViewModel(
    noinline key: () -> String? = { null },
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T {
    // The owner of the ViewModel (the current Activity)
    val owner: ViewModelStoreOwner = LocalContext.current.requireActivity()
    // Use the scanner cores root koin instance to find the viewmodels
    // Ensure the ScannerCore was initialized before
    val rootScope = ScannerCore.requireInstance().koinInstance.scopeRegistry.rootScope
    // Activity-based default extras, used whenever no back-stack arguments are available.
    val creationExtras = defaultExtras(owner)
    // Use the arguments of a NavBackStackEntry as creation extras
    val arguments = (owner as? NavBackStackEntry)?.arguments
    // Only a NavBackStackEntry owner contributes its arguments. For any other owner, or when it
    // has no arguments, this is null and creationExtras is used instead.
    val argumentsExtras = arguments?.let { bundle ->
        (owner as? NavBackStackEntry)?.let { owner ->
            bundle.toExtras(owner)
        }
    }
    // Return viewModel
    return resolveViewModel(
        T::class,
        owner.viewModelStore,
        key(),
        argumentsExtras
            ?: creationExtras,
        qualifier,
        rootScope,
        parameters,
    )
}

/**
 * A delegate to get the [T] as activity scoped ViewModel via [ComponentActivity].
 */
inline fun <reified T : ViewModel> ComponentActivity.activityViewModel(
    noinline keyProvider: () -> String? = { null },
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    // There is no locking, so the first access is expected from a single thread, normally the main
    // thread. Accessing it before the Activity is attached to its Application fails, because
    // viewModelStore is not yet available.
    return lazy(mode = LazyThreadSafetyMode.NONE) {
        // Resolution runs on first access, not at declaration, so ScannerCore only has to be
        // initialized by then.
        resolveViewModel(
            T::class,
            viewModelStore,
            keyProvider(),
            defaultViewModelCreationExtras,
            qualifier,
            // Use the scanner cores root koin instance to find the viewmodels
            // Ensure the ScannerCore was initialized before
            ScannerCore.requireInstance().koinInstance.scopeRegistry.rootScope,
            parameters
        )
    }
}
