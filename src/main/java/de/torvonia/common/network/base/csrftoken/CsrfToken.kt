/*
 * Wraps the csrfToken string in an inline class that has a generated Moshi adapter.
 */
package de.torvonia.common.network.base.csrftoken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
inline class CsrfToken(val csrfToken: String)
