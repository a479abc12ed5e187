/*
 * Forwards each no-argument invocation to the receiver's onPreviousYearClick handler.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

internal class PreviousYearReference(private val receiver: ChildBrimeToViewModel): Function0<Unit> {
    override fun invoke() = receiver.onPreviousYearClick()
}
