/*
 * Pairs an optional label, defaulting to null, with a nullable value.
 */
package textline

data class TextLine(val label: String? = null, val value: String?)
