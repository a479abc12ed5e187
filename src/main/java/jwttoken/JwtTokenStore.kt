package jwttoken

/**
 * getToken returns null until setToken is called, and again after clear.
 */
interface JwtTokenStore {

    /**
     * Returns null if empty.
     */
    fun getToken(): String?

    fun setToken(connectionJwtToken: String)

    /**
     * Essentially removes token
     */
    fun clear()
}
