/*
 * Maps string keys to EncryptedData entries; a missing map defaults to empty.
 */
package de.torvonia.common.security.pbe.util

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptedDataContainer(
    val entries: Map<String, EncryptedData> = emptyMap()
)
