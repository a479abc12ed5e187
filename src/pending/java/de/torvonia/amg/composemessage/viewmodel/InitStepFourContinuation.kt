/*
 * Suspends while loadCategoriesOf runs on the view model.
 */
package de.torvonia.amg.composemessage.viewmodel

private suspend fun ComposeMessageViewModel.initStepFour() {
    loadCategoriesOf()
}
