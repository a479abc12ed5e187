/*
 * Stores one byte blob unencrypted in a file under baseDir, with the same checks as
 * EncryptedFileStorage. Every method but describe is synchronized on the instance.
 */
package de.torvonia.common.data.storage

import androidx.annotation.VisibleForTesting
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FileStorage(baseDir: File, fileName: String) : Storage {
  @VisibleForTesting val file by lazy { File(baseDir, fileName) }

  @Synchronized
  override fun exists(): Boolean {
    return file.exists()
  }

  override fun describe(): String {
    return file.invariantSeparatorsPath
  }

  @Synchronized
  override fun read(): ByteArray {
    // A missing file raises FileNotFoundException carrying just the file name.
    if (!file.exists()) {
      throw FileNotFoundException(file.name)
    }
    return FileInputStream(file).use { stream -> stream.readBytes() }
  }

  @Synchronized
  override fun remove(): Boolean {
    if (file.exists()) {
      return file.delete()
    }
    return true
  }

  @Synchronized
  override fun write(byteArray: ByteArray) {
    if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
      throw IOException("cannot create ${file.parentFile}")
    }
    // FileOutputStream truncates an existing file, so no prior remove is needed here.
    FileOutputStream(file).use { stream -> stream.write(byteArray) }
  }
}
