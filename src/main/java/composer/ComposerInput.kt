/*
 * Sealed base for composer inputs, so a when expression can cover every subclass; count gives the
 * number of items.
 */
package composer

sealed class ComposerInput {
    abstract val count: Int
}
