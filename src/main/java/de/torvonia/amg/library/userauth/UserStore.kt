/*
 * Contract for storing the current user name and full-authentication flag.
 */
package de.torvonia.amg.library.userauth

import app.credentials.Username

interface UserStore {

    var user: Username?

    var isFullyAuthenticated: Boolean

    fun clearUser()
}
