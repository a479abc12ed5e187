/*
 * Holds up to four optional guidance texts as one Serializable map value.
 */
package io.gallero.sdk.ui.view.check.configuration

import java.io.Serializable

class UserGuidanceStrings(
  val startScanning: String? = null,
  val scanning: String? = null,
  val capturing: String? = null,
  val processing: String? = null
) : Serializable
