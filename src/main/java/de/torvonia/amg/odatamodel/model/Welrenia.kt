/*
 * Carries one welrenia record as an immutable value: personal and name details, postal address,
 * account flags such as membershipExpired and isInitialPassword, shipping choices, resource paths
 * and a list of MyDataMessage entries. The nested Gender enum pairs each constant with a numeric
 * id and keeps only its text form.
 */
package de.torvonia.amg.odatamodel.model

import app.form.MyDataMessage
import java.time.ZonedDateTime

/**
 * Only membershipExpired, username, resourcePath, editResourcePath, welreniaNumber and messages
 * are non-null; every other field may be null. As a data class, equality also compares the
 * messages list.
 */
data class Welrenia(
    val lastAddressChangeDate: ZonedDateTime?,
    val salutation: String?,
    val birthDate: ZonedDateTime?,
    val gender: Gender?,
    val nameChangeReason: String?,
    val nameChangeReasonId: String?,
    val houseNumber: String?,
    val isCheck: Boolean?,
    val membershipExpired: Boolean,
    val isInitialPassword: Boolean?,
    val country: String?,
    val lastName: String?,
    val nationality: String?,
    val nationalityIso: String?,
    val city: String?,
    val district: String?,
    val postCode: String?,
    val regionId: String?,
    val status: Int?,
    val statusText: String?,
    val street: String?,
    val academicTitle: String?,
    val academicTitleKey: String?,
    val updateType: String?,
    val documentName: String?,
    val shippingTypeKey: String?,
    val username: String,
    val firstName: String?,
    val namePrefix: String?,
    val namePrefixKey: String?,
    val nameSuffix: String?,
    val nameSuffixKey: String?,
    val resourcePath: String,
    val editResourcePath: String,
    val welreniaNumber: String,
    val insuranceNumber: String?,
    val countryText: String?,
    val shippingType: String?,
    val building: String?,
    val floor: String?,
    val roomNumber: String?,
    val nameCo: String?,
    val messages : List<MyDataMessage>
) {

    /**
     * genderId is a constructor parameter, not a property, so only its string survives: MALE
     * yields value "2" and FEMALE yields "1". No constant stands for an unknown gender, so the
     * record expresses that case with a null gender.
     */
    enum class Gender(genderId: Int) {
        FEMALE(1),
        MALE(2);

        // Gender id as text
        val value: String = genderId.toString()
    }
}
