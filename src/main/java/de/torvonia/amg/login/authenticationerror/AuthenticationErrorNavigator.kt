/*
 * Navigation actions the error view model asks its hosting fragment to perform.
 */
package de.torvonia.amg.login.authenticationerror

interface AuthenticationErrorNavigator {
    fun openHelpAndFaq()

    fun close()

}
