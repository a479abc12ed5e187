package de.torvonia.amg.mydata.changeable

/**
 * Convenience class representing a [Pair] of a [FieldId] on form and the associate value as a [String].
 *
 * @property id The [FieldId] of the associated view on the form.
 * @property value The value of the associated field.
 */
data class FieldValue<F> (
    val id: F,
    val value: String?
)
