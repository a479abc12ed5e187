/*
 * Holds the member-certificate customizing flags and an optional migration timestamp as one
 * immutable value object.
 */
package de.torvonia.amg.odatamodel.model

import java.time.ZonedDateTime

data class CertificateInsuranceMemberCustomizing (
        val migrationDate: ZonedDateTime?,
        val displayFromArchive: Boolean,
        val differentAddressAllowed: Boolean,
        val displayFreeText: Boolean,
        val foreignCountryAddressAllowed: Boolean
)
