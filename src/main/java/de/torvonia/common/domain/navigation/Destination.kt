package de.torvonia.common.domain.navigation

import app.auth.UserAuthState

/**
 * Defines a navigable destination within the application.
 */
interface Destination {
    /**
     * The route is a UserAuthState value, not a path string.
     */
    val route: UserAuthState
}
