/*
 * Immutable screen state holding the visible item names and the header title, both empty by
 * default.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

data class SelectionViewState(
    val items: List<String> = listOf(),
    val title: String = "",
)
