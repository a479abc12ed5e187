/*
 * Picks the first country whose ISO code is DE, ignoring case, or null when none matches.
 */
package de.torvonia.amg.odatamodel.model

fun List<Country>.findGermanCountry(): Country? {
	return this.firstOrNull { it.countryIsoCode.equals("DE", ignoreCase = true) }
}
