/*
 * Reads, replaces or removes the single stored AuthHeader.
 */
package app.auth2

interface AuthStore {

    val credentials: AuthHeader

    fun saveCredentials(credentials: AuthHeader)

    fun clear()
}
