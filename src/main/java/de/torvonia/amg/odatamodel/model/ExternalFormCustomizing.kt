/*
 * Wraps one identifier string as a Parcelable: writeToParcel stores just that string, and CREATOR
 * reads it back into a new instance.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcel
import android.os.Parcelable

data class ExternalFormCustomizing(val identifier: String): Parcelable {

    override fun describeContents(): Int { return 0 /* Not applicable here! */ }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExternalFormCustomizing> = object: Parcelable.Creator<ExternalFormCustomizing> {
            override fun createFromParcel(source: Parcel): ExternalFormCustomizing = ExternalFormCustomizing(identifier = source.readString()!!)

            // Returns an array of the requested size filled with nulls, used when typed arrays of
            // this class are read from a Parcel.
            override fun newArray(size: Int): Array<ExternalFormCustomizing?> = arrayOfNulls(size)
        }
    }
}
