package de.torvonia.amg.contact.viewmodel

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * The name may be null; the number list is non-null but may be empty.
 */
data class ContactDialogPerson(
    /**
     * The name of the person (or call center)
     */
    val name: String?,
    /**
     * All the possible contact information, made up by the type of the call (company, mobile
     * phone, regular phone) and the number itself.
     */
    val contactNumberList: List<InsuranceConfig.PhoneNumberInfo>
)
