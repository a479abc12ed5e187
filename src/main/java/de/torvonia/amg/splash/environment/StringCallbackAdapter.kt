/*
 * Wraps another (String) -> Unit in a separate instance; invoke and forward both pass the value to
 * it unchanged.
 */
package de.torvonia.amg.splash.environment

/**
 * Forwards each string to [callback].
 */
internal class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        forward(value)
    }

    fun forward(value: String) {
        callback(value)
    }
}
