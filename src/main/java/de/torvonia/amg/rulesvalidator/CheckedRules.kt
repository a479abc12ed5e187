/*
 * Holds one rule's message and whether that rule currently passes.
 */
package de.torvonia.amg.rulesvalidator

data class CheckedRules(
    val errorText: String,
    val isValid: Boolean
)
