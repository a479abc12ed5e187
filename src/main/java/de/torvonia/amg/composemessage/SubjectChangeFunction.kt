package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel

/**
 * Delegate subject text changes to the ViewModel.
 */
internal class SubjectChangeFunction internal constructor(
    private val viewModel: ComposeMessageViewModel,
) {
    fun notifySubjectChange(subject: String) {
        // Forwards every change unfiltered, including an empty subject.
        viewModel.onSubjectChanged(subject)
    }
}
