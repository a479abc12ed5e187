/*
 * Suspends on reloadCategories and returns whatever it returns.
 */
package de.torvonia.amg.composemessage.viewmodel

private suspend fun ComposeMessageViewModel.initStepThree() = reloadCategories()
