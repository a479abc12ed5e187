/*
 * Converts between university address records, address-check objects and form field values, and
 * formats university addresses as text. The formatters build on one another: formatStreet feeds
 * both one-line forms, and formatDescriptionAddress puts the description before the
 * postcode-spaced form. The converters look countries up in an optional country list, by ISO code
 * in one direction and by displayed name in the other. A null list or no match leaves the country
 * unresolved.
 */
package app.address

import de.torvonia.amg.base.core.extensions.appendIfNotEmpty
import de.torvonia.amg.base.core.extensions.appendText
import de.torvonia.amg.base.core.extensions.bold
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.joinWith
import de.torvonia.amg.base.core.form.FieldValue
import de.torvonia.amg.base.core.form.findNameById
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.amg.studentcertificate.universityinput.FormFieldId

internal fun University.formatAddressLine(): String? = formatStreet().appendIfNotEmpty(", ")
    .concat(postcode.appendIfNotEmpty(" ")).concat(city)

/**
 * Same as formatAddressLine except that the postcode first goes through
 * AccessibilityUtils.spaceOutCodes; a null postcode skips that call.
 */
internal fun University.formatAddressWithPostcode(): String? = formatStreet().appendIfNotEmpty(", ")
    .concat(postcode?.let { AccessibilityUtils.spaceOutCodes(it) }.appendIfNotEmpty(" ")).concat(city)

internal fun University.formatDescriptionAddress(): String? =
    description.joinWith(", ", formatAddressWithPostcode())

/**
 * A null street stops the safe call, so concat receives a null receiver along with the house
 * number.
 */
internal fun University.formatStreet(): String? = street?.appendIfNotEmpty(" ").concat(houseNumber)

/**
 * Unlike the formatters, this turns null parts into empty strings, so the line breaks and spaces
 * are still appended when a part is missing.
 */
internal fun University.getDisplayName(): CharSequence =
    description.orEmpty().bold().appendText("\n").appendText(street.orEmpty()).appendText(" ")
        .appendText(houseNumber.orEmpty()).appendText("\n").appendText(
            postcode.orEmpty()
        ).appendText(" ").appendText(
            city.orEmpty()
        )

internal fun AddressCheck.toUniversity(name: String?, countryList: List<Country>? = emptyList()) =
    University(
        universityId = "",
        description = name,
        street = street,
        houseNumber = houseNumber,
        postcode = postCode,
        city = city,
        countryCode = country,
        countryText = countryList?.firstOrNull { it.countryIsoCode == country }?.countryName
    )

/**
 * findNameById for the country field runs inside the lambda, once for each country checked until
 * one matches.
 */
internal fun List<FieldValue<out FormFieldId>>.toAddressCheck(countryList: List<Country>? = emptyList()) =
    AddressCheck(
        country = countryList?.firstOrNull { it.countryName == findNameById(FormFieldId.CountryField) }?.countryIsoCode,
        street = findNameById(FormFieldId.StreetField),
        city = findNameById(FormFieldId.CityField),
        houseNumber = findNameById(FormFieldId.NumberField),
        postCode = findNameById(FormFieldId.PostCodeField)
    )

/**
 * countryText keeps the raw field text even when no country name matches and countryCode is null.
 */
internal fun List<FieldValue<out FormFieldId>>.toUniversityFromInputs(countryList: List<Country>? = emptyList()) =
    University(
        universityId = "",
        description = findNameById(FormFieldId.NameField),
        street = findNameById(FormFieldId.StreetField),
        houseNumber = findNameById(FormFieldId.NumberField),
        postcode = findNameById(FormFieldId.PostCodeField),
        city = findNameById(FormFieldId.CityField),
        countryCode = countryList?.firstOrNull { it.countryName == findNameById(FormFieldId.CountryField) }?.countryIsoCode,
        countryText = findNameById(FormFieldId.CountryField)
    )
