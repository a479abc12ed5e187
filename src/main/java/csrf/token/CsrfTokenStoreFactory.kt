/*
 * Builds a CsrfTokenStore by wrapping a CsrfToken model store around storage from
 * createMemoryStorage. Each call creates fresh storage, so two stores never share a token.
 */
package csrf.token

import de.torvonia.common.data.modelstore.ModelStoreFactory
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.network.base.csrftoken.CsrfToken

class CsrfTokenStoreFactory(
    private val storageFactory: StorageProvider
) {

    fun createStore(): CsrfTokenStore {
        val storage = storageFactory.createMemoryStorage()
        val modelStore = ModelStoreFactory()
            .create<CsrfToken>(storage, CsrfToken::class.java)

        return ModelCsrfTokenStore(modelStore)
    }


}
