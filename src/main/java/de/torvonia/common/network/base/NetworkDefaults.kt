/*
 * Groups two string constants: a service name and a charset name.
 */
package de.torvonia.common.network.base

object NetworkDefaults {
    const val SERVICE_NAME = "network"
    const val CHARSET_NAME = "UTF-8"
}
