package de.torvonia.amg.splash.environment

/**
 * String callback that ignores its argument.
 */
internal object IgnoreStringAction : (String) -> Unit {

    override fun invoke(p1: String) {
        consume(p1)
    }

    /**
     * Receives the string and drops it; nothing is stored or returned.
     */
    fun consume(it: String) {

    }
}
