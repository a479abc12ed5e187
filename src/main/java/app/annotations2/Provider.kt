package app.annotations2

/**
 * An interface for providing an element.
 *
 * @param C the class of the provided element.
 */
interface Provider<C> {
    /**
     * Whether each call returns a new or a shared instance is up to the implementation.
     */
    fun provide(): C
}
