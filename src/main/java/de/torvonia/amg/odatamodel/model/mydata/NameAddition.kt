/*
 * Holds a type, key and text triple and passes it between Android components as a Parcelable;
 * writeToParcel writes the three strings in that order and NameAdditionCreator reads them back in
 * the same order. toString shows only the text, empty when null.
 */
package de.torvonia.amg.odatamodel.model.mydata

import android.os.Parcel
import android.os.Parcelable

data class NameAddition(val type: String?, val key: String?, val text: String?) : Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return text?:""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(key)
        out.writeString(text)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NameAddition> = NameAdditionCreator()

        /**
         * These type strings are defined here for callers; nothing in this class compares type
         * against them.
         */
        const val TITLE = "TITEL"
        const val PREFIX = "VORSATZ"
        const val ADDITION = "ZUSATZ"
    }

    class NameAdditionCreator : Parcelable.Creator<NameAddition>{
        override fun createFromParcel(parcel: Parcel): NameAddition {
            return NameAddition(
                parcel.readString(),
                parcel.readString(),
             parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NameAddition?> {
            return arrayOfNulls(size)
        }
    }
}
