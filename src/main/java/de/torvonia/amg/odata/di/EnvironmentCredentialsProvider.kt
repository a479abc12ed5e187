/*
 * Supplies fixed Basic Auth credentials built from the environment's logger and defaultPassword on
 * every read, while saving and clearing do nothing, so no credentials are ever stored.
 */
package de.torvonia.amg.odata.di

import app.auth2.AuthHeader
import app.auth2.AuthStore
import de.torvonia.amg.feature.environment.defaultPassword
import de.torvonia.amg.feature.environment.logger

internal class EnvironmentCredentialsProvider: AuthStore{
    override fun saveCredentials(credentials: AuthHeader) {
        // Do nothing
    }

    override val credentials: AuthHeader get() {
        return AuthHeader.BasicAuth(
            login = logger,
            password = defaultPassword
        )
    }

    override fun clear() {
        // Do nothing
    }

}
