package de.torvonia.amg.biometric

import android.util.Base64
import androidx.annotation.j_2

object Base64Codec {

  /**
   * Failures such as malformed Base64 or null data become null instead of exceptions.
   */
  @j_2
  fun decode(encodedData: String): ByteArray? =
    runCatching {
      Base64.decode(encodedData.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }.getOrNull()

  @j_2
  fun encode(data: ByteArray?): String? =
    runCatching {
      Base64.encodeToString(data, Base64.DEFAULT)
    }.getOrNull()
}
