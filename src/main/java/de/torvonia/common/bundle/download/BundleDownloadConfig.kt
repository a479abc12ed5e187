/*
 * Supplies the server and client values used to reach the bundle service. baseUrl is an https URL
 * built from host and port, and developFlag defaults to "0".
 */
package de.torvonia.common.bundle.download

import java.net.URL

interface BundleDownloadConfig {
    val host: String
    val port: Int

    val appPackageName: String
    val applicationId: String
    val apiKey: String
    val userAgent: String
    val developFlag: String
        get() {
            return "0"
        }

    val baseUrl: String
        get() {
            return URL("https", host, port, "").toString()
        }
}
