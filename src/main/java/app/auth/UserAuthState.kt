/*
 * Models authentication states as ordered singletons, each with an integer level. States compare
 * by that level, so Unknown (-10) ranks below LoggedOut (0) and Admin (40) ranks highest, and
 * forLevel turns a stored level back into its singleton.
 */
package app.auth

sealed class UserAuthState(val authLevel: Int) : Comparable<UserAuthState> {
    object Unknown : UserAuthState(LEVEL_UNKNOWN)
    object LoggedOut : UserAuthState(LEVEL_LOGGED_OUT)
    object Guest : UserAuthState(LEVEL_GUEST)
    object Basic : UserAuthState(LEVEL_BASIC)
    object Full : UserAuthState(LEVEL_FULL)
    object Admin : UserAuthState(LEVEL_ADMIN)


    /**
     * Ordering uses only authLevel, so a check such as state >= Basic holds for Basic, Full and
     * Admin.
     */
    override fun compareTo(other: UserAuthState): Int = this.authLevel.compareTo(other.authLevel)

    companion object {
        private const val LEVEL_UNKNOWN: Int = -10
        private const val LEVEL_LOGGED_OUT: Int = 0
        private const val LEVEL_GUEST: Int = 10
        private const val LEVEL_BASIC: Int = 20
        private const val LEVEL_FULL: Int = 30
        private const val LEVEL_ADMIN: Int = 40

        /**
         * Only the six exact level values match; any other value, such as 15, throws
         * IllegalStateException through error.
         */
        fun forLevel(authLevel: Int): UserAuthState = when(authLevel) {
            LEVEL_UNKNOWN -> Unknown
            LEVEL_LOGGED_OUT -> LoggedOut
            LEVEL_GUEST -> Guest
            LEVEL_BASIC -> Basic
            LEVEL_FULL -> Full
            LEVEL_ADMIN -> Admin
            else -> error("No UserAuthState for authLevel: $authLevel")
        }
    }
}
