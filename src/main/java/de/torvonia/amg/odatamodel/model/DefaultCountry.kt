package de.torvonia.amg.odatamodel.model

/**
 * ISO code of the country a new address starts with: the insurer's home country, Germany.
 */
private const val DEFAULT_COUNTRY_ISO_CODE = "DE"

/**
 * The default country of an address form, or null when the list does not hold it.
 */
fun List<Country>.findDefaultCountry(): Country? = find { it.countryIsoCode == DEFAULT_COUNTRY_ISO_CODE }
