/*
 * Adapts a ModelStore of ConnectionJwtToken to JwtTokenStore: setToken wraps the string in a model
 * and stores it, and clear empties the store.
 */
package jwttoken

import de.torvonia.common.data.modelstore.ModelStore
import de.torvonia.common.network.base.jwttoken.ConnectionJwtToken

class ModelStoreJwtTokenStore(private val modelStore: ModelStore<ConnectionJwtToken>) :
    JwtTokenStore {

    /**
     * Unwraps the stored model's token string; null when the store holds nothing.
     */
    override fun getToken(): String? =
        modelStore.get()?.connectionJwtToken

    override fun setToken(connectionJwtToken: String) {
        modelStore.put(ConnectionJwtToken(connectionJwtToken))
    }

    override fun clear() {
        modelStore.clear()
    }
}
