/*
 * Turns a view model's navigation events into Voyager navigator calls: Navigate pushes its screen
 * and Back pops the top screen.
 */
package de.torvonia.common.ui.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.SharedFlow

/**
 * Moves [navigator] for each event of [navigationEvents] while this composable is shown.
 */
@Composable
fun NavigationEventsProvider(
    navigationEvents: SharedFlow<NavigationEvent>,
    navigator: Navigator
) {
    // Keyed on the flow and the navigator, so collection restarts if either changes and stops when
    // this composable leaves composition.
    LaunchedEffect(navigationEvents, navigator) {
        navigationEvents.collect { event ->
            when (event) {
                is NavigationEvent.Navigate -> navigator.push(event.screen)
                NavigationEvent.Back -> navigator.pop()
            }
        }
    }
}
