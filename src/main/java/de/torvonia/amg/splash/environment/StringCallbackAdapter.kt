package de.torvonia.amg.splash.environment

/**
 * Forwards each string to [callback].
 */
internal class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(p: String) {
        forward(p)
    }

    /**
     * Passes the string unchanged, with no filtering or transformation.
     */
    fun forward(it: String) {
        callback(it)
    }
}
