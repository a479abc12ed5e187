package app.ui.events

/**
 * An event that [EventHandlerNode] passes along its chain: first to the pre-event handlers from
 * the outermost node inwards, then to the event handlers from the innermost node outwards.
 */
interface FocusAwareEvent
