package de.torvonia.common.data.storage

import android.content.Context
import de.torvonia.common.core.ResourceName
import java.io.File

class StorageProvider(private val context: Context) {

  /**
   * Creates a storage for the given [resourceName].
   *
   * @param: resourceName The name for the data to be retrieved
   * @param: removeOnStartOrLogout If true, flag all data for removal on logout or app start
   */
  fun createStorage(
    resourceName: ResourceName,
    secure: Boolean = true,
    removeOnStartOrLogout: Boolean = false,
  ): Storage = factory(context, resourceName, secure, removeOnStartOrLogout)

  /** Get storage for in-memory application state, zeroed storage. */
  fun createMemoryStorage(): Storage = MemoryStorage()

  companion object StorageProviderCompanion {
    /** Directory for files that are kept until the app is restarted or the user signs out. */
    const val TEMP_DIR_NAME = "filestorage/temp"

    /** Directory for files that are not flagged for removal on start or logout. */
    const val FILE_DIR_NAME = "filestorage"

    /** Creates the storage returned by [createStorage]; can be replaced. */
    var factory: (Context, ResourceName, Boolean, Boolean) -> Storage =
      { context, resourceName, secure, removeOnStartOrLogout ->
        val file =
          File(
            context.filesDir,
            when {
              // TEMP_DIR_NAME lies inside FILE_DIR_NAME, so anything that walks the whole
              // filestorage directory also reaches the temp files.
              removeOnStartOrLogout -> TEMP_DIR_NAME
              else -> FILE_DIR_NAME
            },
          )
        when {
          // Encryption is the default unless the caller passes secure = false. The file name is
          // the resource's full name, so two resources with the same name and flags share one
          // file.
          secure -> EncryptedFileStorage(context, file, resourceName.fullName)
          else -> FileStorage(file, resourceName.fullName)
        }
      }
  }
}
