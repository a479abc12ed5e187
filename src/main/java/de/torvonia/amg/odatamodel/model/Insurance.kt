/*
 * Describes one insurance as a Parcelable plain class, so equals compares identity.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Insurance(
    val number: String,
    val name: String,
    val regionId: String,
    val leading: Boolean,
    val useMailOrPhoneForCommunication: Boolean
) : Parcelable {
    /**
     * Text form is the name alone.
     */
    override fun toString(): String {
        return name
    }
}
