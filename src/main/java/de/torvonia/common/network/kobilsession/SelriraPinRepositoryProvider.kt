/*
 * Builds a SelriraPinRepository backed by persistent storage. Each call to createPinRepository
 * opens the storage named by ProjectCodeThree, selriraSession and selriraPinRepository, wraps it
 * in a model store typed to Pins, and pairs that store with a new PasswordGenerator.
 */
package de.torvonia.common.network.kobilsession

import android.content.Context
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.data.modelstore.ModelStoreFactory
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.encryption.PasswordGenerator

/**
 * Provides the SelriraPinRepository.
 */
class SelriraPinRepositoryProvider(private val context: Context) {
  fun createPinRepository(): SelriraPinRepository {
    val storage = StorageProvider(context)
      .createStorage(ResourceName(ProjectCode.ProjectCodeThree, storageName, pinRepositoryKey))
    val pinModelStore = ModelStoreFactory().create<Pins>(storage, Pins::class.java)
    return SelriraPinRepositoryImpl(pinModelStore, PasswordGenerator())
  }

  companion object {
    private const val storageName = "selriraSession"
    private const val pinRepositoryKey = "selriraPinRepository"
  }
}
