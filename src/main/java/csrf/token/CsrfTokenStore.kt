/*
 * Defines storage for a single CSRF token string that can be read, replaced or cleared.
 */
package csrf.token

interface CsrfTokenStore {
    fun getToken(): String?
    fun setToken(token: String)
    fun clear()
}
