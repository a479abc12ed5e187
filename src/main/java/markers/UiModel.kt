package markers

/**
 * Marks a class that holds the state a screen shows (a UI model), read by name.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class UiModel
