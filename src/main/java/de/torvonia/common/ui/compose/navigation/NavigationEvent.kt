package de.torvonia.common.ui.compose.navigation

import cafe.adriel.voyager.core.screen.Screen

/**
 * A navigation step that a view model asks its screen's [cafe.adriel.voyager.navigator.Navigator] to take.
 */
sealed interface NavigationEvent {

    data class Navigate(val screen: Screen) : NavigationEvent

    data object Back : NavigationEvent
}
