/*
 * Bundles four optional hint texts, stored as one serializable configuration value.
 */
package io.gallero.sdk.ui.view.mc.configuration

import java.io.Serializable

class UserGuidanceStringValues(
    val startScanning: String? = null,
    val scanning: String? = null,
    val capturing: String? = null,
    val processing: String? = null
) : Serializable
