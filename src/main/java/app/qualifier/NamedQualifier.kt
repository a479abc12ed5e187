/*
 * String-backed qualifier; as a data class, equality and hashing use only value.
 */
package app.qualifier

data class NamedQualifier(
    override val value: String
) : Qualifier {
    override fun toString(): String = value
}
