package de.torvonia.amg.splash.environment

/**
 * Default content type for grid items: none for every item.
 */
object NullGridKey : (String) -> Nothing? {

    /**
     * The argument is never read; the result is null for every input.
     */
    override fun invoke(option: String): Nothing? {
        return null
    }
}
