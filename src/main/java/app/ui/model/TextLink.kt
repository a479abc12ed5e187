/*
 * Pairs link text with a click action; data-class equality compares the lambda by reference.
 */
package app.ui.model

data class TextLink(
    val linkText: String,
    val action: () -> Unit
)
