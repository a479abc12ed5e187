/*
 * Passes each chip string it is invoked with to the receiver's onChipClick.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

internal class ChipClickReference(private val receiver: ChildBrimeToViewModel): Function1<String, Unit> {
    override fun invoke(chip: String) = receiver.onChipClick(chip)
}
