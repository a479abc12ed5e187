/*
 * Holds the URL scheme string, which is HTTPS only.
 */
package app.network2

object HttpScheme {
    const val HTTPS = "https"
}
