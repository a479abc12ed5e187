package de.torvonia.amg.splash.environment

/**
 * String callback that ignores its argument.
 */
internal object IgnoreStringAction : (String) -> Unit {

    override fun invoke(value: String) {
        consume(value)
    }

    /**
     * Receives the string and drops it; nothing is stored or returned.
     */
    fun consume(it: String) {

    }
}
