/*
 * Holds a composable lambda that renders the authentication error content with a
 * default-constructed AuthenticationErrorState.
 */
package de.torvonia.amg.login.authenticationerror

import androidx.compose.runtime.Composable

internal object AuthenticationErrorScreenSingletons {
    val content: @Composable () -> Unit = {
        AuthenticationErrorScreen.ContentState(AuthenticationErrorState())
    }
}
