// Stand-in for the security-crypto-datastore library (not served): the file that an EncryptedFile stands for.
@file:JvmName("EncryptedFileKt")

package io.github.osipxd.security.crypto

import androidx.security.crypto.EncryptedFile
import java.io.File

val EncryptedFile.file: File
    get() = EncryptedFile::class.java.getDeclaredField("mFile").apply { isAccessible = true }.get(this) as File
