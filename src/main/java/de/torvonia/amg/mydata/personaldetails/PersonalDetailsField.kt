package de.torvonia.amg.mydata.personaldetails

import de.torvonia.amg.mydata.changeable.FieldId

/**
 * The fields of the personal-details form.
 */
enum class PersonalDetailsField : FieldId {
    Salutation,
    Title,
    FirstName,
    LastName,
    Prefix,
    Affix,
    Birthday,
    Nationality,
    ChangeReason,
}
