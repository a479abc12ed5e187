package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val countryName: String,
    val countryCallingCode: String,
    val countryIsoCode: String,
    val nationality: String?
): Parcelable {
    // ISO code followed by the calling code, left-padded with zeros to four digits
    fun getCallingLabel(): String {
        // For example, ISO code "DE" with calling code "49" gives "DE (0049)"; codes longer than
        // four characters are not truncated.
        return "$countryIsoCode (${countryCallingCode.padStart(4, '0')})"
    }

    override fun toString(): String {
        return countryName
    }
}
