/*
 * Wraps a single escapedUrl string as a Parcelable; the parcel carries only that string.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcel
import android.os.Parcelable

data class ExternalForm(val escapedUrl: String): Parcelable {

    override fun describeContents(): Int { return 0 /* Not applicable here! */ }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(escapedUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExternalForm> = object: Parcelable.Creator<ExternalForm> {
            // The !! turns a null read into a NullPointerException, and the writer never stores
            // null because the field is non-null.
            override fun createFromParcel(source: Parcel): ExternalForm = ExternalForm(escapedUrl = source.readString()!!)

            override fun newArray(size: Int): Array<ExternalForm?> = arrayOfNulls(size)
        }
    }
}
