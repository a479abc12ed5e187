package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel

/**
 * Holds the view model itself rather than a reference object. Each call runs onCloseClicked.
 */
class CloseHostCallback(private val viewModel: PregnancyCompanionViewModel) : (() -> Unit)
{
    fun invokeClose()
    {
        this.viewModel.onCloseClicked()
    }

    public override fun invoke() { this.invokeClose() }
}
