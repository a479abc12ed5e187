/*
 * Keeps named EncryptedData entries in one EncryptedDataContainer, saved in a storage created for
 * DATA_STORE_KEY. Reads go through loadContainer, which falls back to a new default container when
 * nothing is stored yet. Each write loads the container, adds or replaces one entry and puts a
 * copy back, so the other entries stay as they were.
 */
package app.secure

import android.content.Context
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.data.modelstore.ModelStore
import de.torvonia.common.data.modelstore.ModelStoreFactory
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.security.pbe.util.EncryptedData
import de.torvonia.common.security.pbe.util.EncryptedDataContainer

class EncryptedKeyStore(context: Context) {
    private val dataStore = StorageProvider(context).createStorage(DATA_STORE_KEY)
    private val containerStore: ModelStore<EncryptedDataContainer> =
        ModelStoreFactory().create(dataStore, EncryptedDataContainer::class.java)

    private fun loadContainer() = containerStore.get() ?: EncryptedDataContainer()

    fun getEncryptedData(keyName : String) =
        loadContainer().entries[keyName]

    fun putEncryptedData(keyName: String, encryptedData: EncryptedData) {
        val container = loadContainer()
        // Map plus pair builds a new map in which an existing entry for keyName is replaced by the
        // new value.
        val newMap = container.entries + (keyName to encryptedData)
        containerStore.put(container.copy(
            entries = newMap
        ))
    }

    companion object {
        private const val DATA_STORE_NAME = "dataStore"
        private val DATA_STORE_KEY = ResourceName(
            project = ProjectCode.ProjectCodeThree,
            module = "pbe",
            useCase = "dataStore"
        )
    }
}
