/*
 * Identifies each of the six address form fields by a singleton key, which the form code uses to
 * match fields and values.
 */
package de.torvonia.amg.studentcertificate.universityinput

import de.torvonia.amg.base.core.form.FieldId

sealed class FormFieldId : FieldId {
    object NameField : FormFieldId()
    object StreetField : FormFieldId()
    object NumberField : FormFieldId()
    object PostCodeField : FormFieldId()
    object CityField : FormFieldId()
    object CountryField : FormFieldId()
}
