/*
 * Holds one recognized word with its confidence and bounding Rect, and writes them to a Parcel and
 * reads them back in the order word, confidence, rect.
 */
package io.gallero.sdk.generictext

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class GenericTextWordBox(
    val word: String,
    val confidenceValue: Double,
    val boundingRect: Rect
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(word)
        out.writeDouble(confidenceValue)
        out.writeParcelable(boundingRect, flags)
    }

    class GenericTextWordBoxCreator : Parcelable.Creator<GenericTextWordBox> {

        override fun createFromParcel(parcel: Parcel): GenericTextWordBox {
            // The word and Rect reads are forced non-null with !!, so a parcel that yields null
            // for either fails here with a NullPointerException.
            return GenericTextWordBox(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readParcelable(GenericTextWordBox::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<GenericTextWordBox?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericTextWordBox> =
            GenericTextWordBoxCreator()
    }
}
