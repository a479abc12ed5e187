package de.torvonia.common.network.base

import java.net.URL

/**
 * url is computed once from host and port with an empty path, so copy(host = ...) keeps the
 * old url unless it is passed too.
 */
data class HostConfig(
    val appId: String,
    val host: String,
    val port: Int,
    val url: URL = URL("https", host, port, "")
)
