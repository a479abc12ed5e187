/*
 * Supplies a fresh random long as a string on each call.
 */
package de.torvonia.amg.mailboxui.details

import kotlin.random.Random

internal object RandomIdProvider : () -> String? {

    override fun invoke(): String? = Random.nextLong().toString()
}
