/*
 * Moshi adapter writing a Password as its string property and wrapping read strings back.
 */
package de.torvonia.common.data.modelstore

import de.torvonia.common.core.android.model.Password
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PasswordAdapter {
  @FromJson
  fun fromJson(json: String): Password = Password(json)

  @ToJson fun toJson(password: Password): String = password.string
}
