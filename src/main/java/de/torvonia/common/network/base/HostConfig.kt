package de.torvonia.common.network.base

import java.net.URL

/**
 * baseUrl is computed once from host and port with an empty path, so copy(host = ...) keeps the
 * old baseUrl unless it is passed too.
 */
data class HostConfig(
    val appId: String,
    val host: String,
    val port: Int,
    val baseUrl: URL = URL("https", host, port, "")
)
