/*
 * Builds an AuthStore for one service. It opens storage named by ProjectCodeThree, "network", the
 * repository key and the service name, then wraps that storage in a CredentialsData ModelStore and
 * adapts the result through ModelStoreAuthStore.
 */
package app.auth2

import android.content.Context
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.data.modelstore.ModelStore
import de.torvonia.common.data.modelstore.ModelStoreFactory
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.network.base.credentials.CredentialsData

class AuthStoreFactory(private val context: Context) {

    fun createStore(
        serviceName: String
    ): AuthStore {
        // A new StorageProvider and ModelStore are created on every call, and nothing is cached
        // here.
        val rootStorage = StorageProvider(context).createStorage(
            ResourceName(ProjectCode.ProjectCodeThree, "network", repositoryKey, serviceName)
        )
        val store: ModelStore<CredentialsData> = ModelStoreFactory().create(
            rootStorage, CredentialsData::class.java
        )

        return ModelStoreAuthStore(store)
    }

    private companion object {
        private const val repositoryKey = "credentialsRepository"
    }
}
