/*
 * Typed wrapper for a client error code string, inlined via JvmInline.
 */
package network.errors

import kotlin.jvm.JvmInline

@JvmInline
value class ClientErrorCode(val value: String)
