/*
 * Turns models into JSON bytes and back with one Moshi adapter; a JSON null throws.
 */
package de.torvonia.common.data.modelstore

import com.squareup.moshi.JsonAdapter

class ModelConverter<T>(private val jsonAdapter: JsonAdapter<T>) {
  fun toBytes(model: T): ByteArray = jsonAdapter.toJson(model).toByteArray()

  fun fromBytes(data: ByteArray): T =
    jsonAdapter.fromJson(String(data)) ?: error("null value read")
}
