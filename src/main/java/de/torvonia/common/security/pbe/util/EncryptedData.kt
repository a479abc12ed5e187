/*
 * Holds one encrypted value plus its IV, salt, iteration count and algorithm, as Moshi JSON.
 */
package de.torvonia.common.security.pbe.util

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptedData(
    val iv: String,
    val data: String,
    val salt: String,
    val iterations: Int,
    val algorithm: String
)
