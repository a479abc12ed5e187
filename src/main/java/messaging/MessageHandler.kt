package messaging

/**
 * The contract a screen's view state (FragmentView) stands under. Its callers use no member of it
 * beyond the type.
 */
interface MessageHandler
