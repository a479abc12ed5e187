/*
 * Carries a barcode document format name and a flag saying whether parsing succeeded, and lets it
 * cross Android Parcels. writeToParcel writes the string and then an int flag, and Creator reads
 * them back in that same order, so both sides must change together. CREATOR is the static field
 * Android looks up to rebuild instances.
 */
package io.gallero.barcodescanner.model

import androidx.annotation.Keep

import android.os.Parcel
import android.os.Parcelable

open class BarCodeFormattedResult(@JvmField @field:Keep val documentFormat: String, @JvmField @field:Keep var parsedSuccessful: Boolean = false) : Parcelable {

    constructor(documentFormat: String) : this(documentFormat, false)

    /** {@inheritDoc} */
    override fun describeContents(): Int {
        return 0
    }

    /** {@inheritDoc} */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            it.writeString(documentFormat)
            // The boolean is stored as 1 or 0, and the read side treats any nonzero int as true.
            it.writeInt(if (parsedSuccessful) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<BarCodeFormattedResult> {
        override fun createFromParcel(parcel: Parcel): BarCodeFormattedResult {
            return parcel.run {
                BarCodeFormattedResult(
                        documentFormat = this.readString()!!,
                        parsedSuccessful =  this.readInt() != 0
                )
            }

        }

        override fun newArray(size: Int): Array<BarCodeFormattedResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarCodeFormattedResult> = Creator()
    }

}
