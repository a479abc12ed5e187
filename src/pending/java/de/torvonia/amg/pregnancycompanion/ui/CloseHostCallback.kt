package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel

/**
 * Holds the view model itself rather than a reference object. Each call runs onClose.
 */
class CloseHostCallback(private val viewModel: PregnancyCompanionViewModel) : (() -> Unit)
{
    fun invokeClose()
    {
        this.viewModel.onClose()
    }

    public override fun invoke() { this.invokeClose() }
}
