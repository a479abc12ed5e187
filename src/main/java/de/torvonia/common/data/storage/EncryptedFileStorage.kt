/*
 * Stores one byte blob in a file under baseDir, encrypted through an EncryptedFile built lazily by
 * a replaceable provider. Existence checks and removal act on the plain File, so they never touch
 * the key; only read and write open the encrypted streams.
 */
package de.torvonia.common.data.storage

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class EncryptedFileStorage(
  context: Context,
  baseDir: File,
  fileName: String,
  encryptedFileProvider: EncryptedFileProvider = EncryptedFileProvider { file: File, ctx: Context ->
    createEncryptedFile(file, ctx)
  },
) : Storage {
  // Built on first read or write.
  @VisibleForTesting val encryptedFile by lazy { encryptedFileProvider.create(file, context) }

  @VisibleForTesting val file by lazy { File(baseDir, fileName) }

  companion object {
    private fun createEncryptedFile(file: File, ctx: Context): EncryptedFile {
      return EncryptedFile.Builder(
          file,
          ctx,
          MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
          EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB,
        )
        .build()
    }
  }

  @Synchronized
  override fun exists(): Boolean {
    return file.exists()
  }

  override fun describe(): String {
    return file.invariantSeparatorsPath
  }

  @Synchronized
  override fun read(): ByteArray {
    if (!file.exists()) {
      throw FileNotFoundException(file.name)
    }
    return encryptedFile.openFileInput().use { stream -> stream.readBytes() }
  }

  @Synchronized
  override fun remove(): Boolean {
    // Returns true when nothing exists, otherwise whether delete succeeded.
    if (file.exists()) {
      return file.delete()
    }
    return true
  }

  @Synchronized
  override fun write(byteArray: ByteArray) {
    // Parent directories are created on demand; a failed mkdirs on a missing parent throws
    // IOException.
    if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
      throw IOException("cannot create ${file.parentFile}")
    }
    // EncryptedFile will not open output over an existing file, so the old one is deleted first.
    remove()
    encryptedFile.openFileOutput().use { stream -> stream.write(byteArray) }
  }

  fun interface EncryptedFileProvider {
    fun create(file: File, context: Context): EncryptedFile
  }
}
