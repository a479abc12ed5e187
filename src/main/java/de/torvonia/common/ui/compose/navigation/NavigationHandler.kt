package de.torvonia.common.ui.compose.navigation

import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Lets a view model navigate between the screens of its activity: the events it sends are taken by
 * [NavigationEventsProvider], which moves the activity's navigator.
 */
class NavigationHandler {

    private val events = MutableSharedFlow<NavigationEvent>()

    fun navigationEvents(): SharedFlow<NavigationEvent> = events.asSharedFlow()

    suspend fun navigate(screen: Screen) {
        events.emit(NavigationEvent.Navigate(screen))
    }

    suspend fun navigateBack() {
        events.emit(NavigationEvent.Back)
    }
}
