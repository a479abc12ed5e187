/*
 * Contract for performing navigation under a minimum auth state.
 */
package de.torvonia.common.domain.navigation

import android.net.Uri
import app.auth.UserAuthState

interface NavigationHandler {

    fun navigateTo(destination: Destination, deepLinkUri: Uri? = null): Boolean

    fun setMinAuthState(minAuthState: UserAuthState)

    fun isNavigable(): Boolean
}
