package de.torvonia.common.ui.compose.navigation.transition

/**
 * Enum class representing the types of transitions available for screen navigation.
 *
 * This enum provides different transition types that can be used to animate the transition between
 * screens in the application.
 *
 * @property Slide Represents a slide transition between screens.
 * @property Scale Represents a scale transition between screens.
 * @property Fade Represents a fade transition between screens.
 * @property None Represents no transition between screens (just a screen swap).
 * @property Default Represents the transition chosen by the selector passed to [DynamicTransition].
 */
enum class TransitionType {
    Slide,
    Scale,
    Fade,
    None,
    /**
     * Has no animation of its own; DynamicTransition resolves it through its transitionSelector,
     * which defaults to a fade.
     */
    Default,
}
