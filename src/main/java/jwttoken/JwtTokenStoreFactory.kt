/*
 * Builds a JwtTokenStore by wrapping a ConnectionJwtToken model store, backed by memory storage
 * from StorageProvider, in a ModelStoreJwtTokenStore.
 */
package jwttoken

import android.content.Context
import de.torvonia.common.data.modelstore.ModelStoreFactory
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.network.base.jwttoken.ConnectionJwtToken

class JwtTokenStoreFactory(private val context: Context) {

    fun create(): JwtTokenStore {
        val storage = StorageProvider(context).createMemoryStorage()
        val modelStore = ModelStoreFactory().create<ConnectionJwtToken>(storage, ConnectionJwtToken::class.java)
        return ModelStoreJwtTokenStore(modelStore)
    }
}
