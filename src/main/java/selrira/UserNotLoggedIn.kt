package selrira

/**
 * Fails a Selrira session request when no user is logged in, so there is no login to authenticate
 * with.
 */
object UserNotLoggedIn : RuntimeException("No user is logged in.")
