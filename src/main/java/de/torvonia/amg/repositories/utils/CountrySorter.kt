/*
 * Orders countries for display: entries with blank names are dropped, the rest are sorted by name,
 * and the country with ISO code DE, if present, is moved to the front.
 */
package de.torvonia.amg.repositories.utils

import de.torvonia.amg.base.core.extensions.replaceUmlauts
import de.torvonia.amg.odatamodel.model.Country

object CountrySorter {

    fun List<Country>.sortCountries(): List<Country> {
        // Names are compared after replaceUmlauts, using plain String order, which is
        // case-sensitive.
        val sortedCountries = asSequence().filter(CountryNameNotBlankPredicate).sortedWith(CountryNameComparator()).toList()
        return sortedCountries.moveGermanyToFront()
    }

    /**
     * Moves Germany to the first place of the list if it exists
     */
    private fun List<Country>.moveGermanyToFront(): List<Country> {
        // The ISO code is matched ignoring case, so "de" also counts; only the first match is
        // moved.
        val countryDE = firstOrNull { it.countryIsoCode.equals("DE", true) }
        // With no match, the sorted list is returned as is, without a copy.
        return countryDE?.let { country ->
            toMutableList().also {
                it.remove(country)
                it.add(0, country)
            }
        } ?: this
    }

    private object CountryNameNotBlankPredicate : (Country) -> Boolean {
        /**
         * Whitespace-only names count as blank and are removed.
         */
        override fun invoke(country: Country) = !country.countryName.isBlank()
    }

    private class CountryNameComparator : Comparator<Country> {
        override fun compare(o1: Country, o2: Country): Int {
            val nameCountry1 = o1.countryName.replaceUmlauts()
            val nameCountry2 = o2.countryName.replaceUmlauts()
            return compareValues(nameCountry1, nameCountry2)
        }
    }

}
