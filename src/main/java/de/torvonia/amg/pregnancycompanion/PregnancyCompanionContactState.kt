/*
 * Contact screen state: it starts as loading, with no contact number until one is set.
 */
package de.torvonia.amg.pregnancycompanion

data class PregnancyCompanionContactState(
    val isLoading: Boolean = true,
    val contactNumber: String? = null,
)
