/*
 * Android Base64 with the DEFAULT flag, where any exception thrown by encoding or decoding becomes
 * a null result.
 */
package de.torvonia.amg.biometric

import android.util.Base64
import androidx.annotation.CheckResult

object Base64Codec {

  @CheckResult
  fun decode(encodedData: String): ByteArray? =
    runCatching {
      Base64.decode(encodedData.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }.getOrNull()

  @CheckResult
  fun encode(data: ByteArray?): String? =
    runCatching {
      Base64.encodeToString(data, Base64.DEFAULT)
    }.getOrNull()
}
