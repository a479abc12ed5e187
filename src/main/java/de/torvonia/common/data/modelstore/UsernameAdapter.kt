/*
 * Moshi adapter for Username: writing trims its string, reading wraps strings passing false as
 * second argument.
 */
package de.torvonia.common.data.modelstore

import app.credentials.Username
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UsernameAdapter {
  @FromJson fun fromJson(json: String): Username = Username(json, false)

  @ToJson fun toJson(username: Username): String = username.asString().trim()
}
