/*
 * Holds the blob only in memory as the caller's own array; read throws IllegalStateException when
 * nothing is stored.
 */
package de.torvonia.common.data.storage

class MemoryStorage : Storage {
  private var data: ByteArray? = null

  override fun exists(): Boolean {
    return data != null
  }

  override fun describe(): String {
    return LOCATION
  }

  override fun read(): ByteArray {
    checkNotNull(data) { "No data written yet!" }
    return data!!
  }

  override fun remove(): Boolean {
    // Zeroing before dropping also clears the array the writer passed in.
    data?.fill(0)
    data = null
    return true
  }

  override fun write(byteArray: ByteArray) {
    data = byteArray
  }

  companion object MemoryStorageCompanion {
    private const val LOCATION = "in-memory"
  }
}
