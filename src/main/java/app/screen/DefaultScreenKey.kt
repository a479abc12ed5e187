/*
 * Derives a screen key from the receiver's simple class name, and throws IllegalStateException
 * when there is none, as for anonymous objects.
 */
package app.screen

internal  fun ScreenKey.defaultScreenKey(): String =
    this::class.simpleName ?: error("Default ScreenKey not found, please provide your own key")
