package de.torvonia.common.ui.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.navigator.Navigator
import de.torvonia.common.core.android.mvvm.ViewBroadcaster

/**
 * Runs each navigation event that a ViewModel dispatches on [navigator], while the screen's
 * lifecycle owner is active.
 */
@Composable
fun NavigationHost(navigationEvents: ViewBroadcaster<Navigator>, navigator: Navigator) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(navigationEvents, navigator, lifecycleOwner) {
        navigationEvents.observe(lifecycleOwner, navigator)
    }
}
