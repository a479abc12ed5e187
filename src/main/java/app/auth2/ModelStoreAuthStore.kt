/*
 * Adapts a CredentialsData ModelStore to AuthStore. A stored record reads back as BasicAuth and an
 * empty store reads back as NoAuth. Saving NoAuth clears the store instead of writing to it, so
 * NoAuth and "nothing stored" are kept equivalent.
 */
package app.auth2

import de.torvonia.common.data.modelstore.ModelStore
import de.torvonia.common.network.base.credentials.CredentialsData

class ModelStoreAuthStore(
    private val modelStore: ModelStore<CredentialsData>
) : AuthStore {

    /**
     * Read from the store on every access, so it reflects the latest put or clear.
     */
    override val credentials: AuthHeader
        get() = toAuth(modelStore.get())

    override fun saveCredentials(credentials: AuthHeader) {
        val credentialsData = toCredentials(credentials)
        if (credentialsData == null) {
            modelStore.clear()
        } else {
            modelStore.put(credentialsData)
        }
    }

    override fun clear() {
        modelStore.clear()
    }

    private fun toAuth(credentials: CredentialsData?): AuthHeader =
        if (credentials == null) AuthHeader.NoAuth
        else AuthHeader.BasicAuth(credentials.login, credentials.password)

    private fun toCredentials(authHeader: AuthHeader): CredentialsData? =
        when (authHeader) {
            AuthHeader.NoAuth -> null
            is AuthHeader.BasicAuth -> CredentialsData(
                authHeader.login,
                authHeader.password
            )
        }
}
