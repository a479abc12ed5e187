/*
 * Forwards each no-argument invocation to the receiver's onReloadDataClick handler.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

internal class ReloadDataReference(private val receiver: ChildBrimeToViewModel): Function0<Unit> {
    override fun invoke() = receiver.onReloadDataClick()
}
