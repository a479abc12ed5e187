/*
 * Mutable UI state of the terms screen: shown document path, whether submit is enabled, and a
 * loading flag.
 */
package de.torvonia.amg.launchflow.termsandconditions

data class TermsAndConditionsState(
    var filePath: String? = null,
    var submitButtonEnabled: Boolean = false,
    var isLoading: Boolean = false,
)
