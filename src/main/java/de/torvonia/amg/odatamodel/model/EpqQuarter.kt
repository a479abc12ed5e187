/*
 * Holds a quarter's description, its start and end times, and whether it is the default choice. It
 * writes these to a Parcel in the order description, start, end, flag, and createFromParcel reads
 * them back in that same order.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class EpqQuarter(val description: String,
                      val start: ZonedDateTime,
                      val end: ZonedDateTime,
                      val isDefault: Boolean): Parcelable {

    override fun describeContents(): Int { return 0 /* Not applicable here! */ }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeSerializable(start)
        out.writeSerializable(end)
        // The Boolean travels as an int, and reading treats any nonzero value as true.
        out.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EpqQuarter> = object: Parcelable.Creator<EpqQuarter> {
            override fun createFromParcel(source: Parcel): EpqQuarter =
                EpqQuarter(description = source.readString()!!, start = source.readSerializable() as ZonedDateTime,
                           end = source.readSerializable() as ZonedDateTime, isDefault = source.readInt() != 0)

            override fun newArray(size: Int): Array<EpqQuarter?> = arrayOfNulls(size)
        }
    }
}
