package de.torvonia.common.ui.compose.navigation.transition

/**
 * Interface for providing a [TransitionType].
 */
interface TransitionProvider {
    /** Defines the transition effect to be used between screens. */
    val transitionType: TransitionType
}
