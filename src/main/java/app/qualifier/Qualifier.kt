/*
 * Common contract for qualifiers: every implementation exposes one string value.
 */
package app.qualifier

interface Qualifier {
    val value: String
}
