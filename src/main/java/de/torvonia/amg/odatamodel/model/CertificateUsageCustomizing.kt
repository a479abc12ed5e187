/*
 * Describes one certificate usage option with flags for whether free text is allowed or required.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CertificateUsageCustomizing(val id: String,
                                       val usageName: String,
                                       val isFreeTextAllowed: Boolean,
                                       val isFreeTextMandatory: Boolean) : Parcelable {

    /**
     * Lists and spinners that call toString show only the usage name.
     */
    override fun toString(): String {
        return usageName
    }
}
