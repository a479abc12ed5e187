package de.torvonia.common.data.storage

/**
 * Holds one byte blob per instance, either in a file or in memory. Call read only when exists is
 * true, since read throws otherwise.
 */
interface Storage {
  /**
   * Check if there's existing data for the key passed to [StorageProvider]'s
   * [StorageProvider.createStorage]
   */
  fun exists(): Boolean

  /** Return a useful debug string that describes this storage */
  fun describe(): String

  /**
   * Retrieves the data for the key passed to [StorageProvider]'s [StorageProvider.createStorage] or
   * [StorageProvider.createMemoryStorage]
   *
   * @throws Exception, if there is no data to be retrieved.
   */
  fun read(): ByteArray

  /** Removes the data for the key passed to [StorageProvider]'s [StorageProvider.createStorage] */
  fun remove(): Boolean

  /**
   * Write data to using the key passed to [StorageProvider]'s [StorageProvider.createStorage] or
   * [StorageProvider.createMemoryStorage]
   */
  fun write(byteArray: ByteArray)
}
