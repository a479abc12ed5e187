/*
 * Holds the mutable state of the university input form and decides from it which message to
 * announce and whether the form may be sent. Both checks read isOnline and the result of
 * allFieldsBlank() on fieldValues.
 */
package de.torvonia.amg.studentcertificate.universityinput

import de.torvonia.amg.studentcertificate.R

import de.torvonia.amg.base.core.form.FieldValue
import de.torvonia.amg.base.core.form.allFieldsBlank
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.common.core.android.Message

data class UniversityInputState(
    var oldFieldValues: List<FieldValue<FormFieldId>> = listOf(),
    var fieldValues: List<FieldValue<FormFieldId>> = listOf(),
    var addressError: AddressCheck? = null,
    var onlyGermanUniversities: Boolean = false,
    var countryList: List<Country> = listOf(Country("Deutschland", "0049", "DE", "deutsch")),
    var isOnline: Boolean = true,
    var isLoading: Boolean = false,
    var isSending: Boolean = false

) {

  fun getValidationMessage(): Message? =
      when {
        // Being offline is checked first, so its message wins over the field check.
        !isOnline -> Message.Id(R.string.accessibility_offline)
        !fieldValues.allFieldsBlank() -> Message.Id(R.string.accessibility_input_missing)
        else -> null
      }

  fun isSubmittable() = fieldValues.allFieldsBlank() && isOnline && !isSending && !isLoading
}
