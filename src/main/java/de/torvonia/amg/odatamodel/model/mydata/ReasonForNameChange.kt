/*
 * Holds a type, key and text triple for a name change reason and passes it between Android
 * components as a Parcelable. toString shows the text alone, or an empty string when it is null.
 */
package de.torvonia.amg.odatamodel.model.mydata

import android.os.Parcel
import android.os.Parcelable

data class ReasonForNameChange(val type: String?, val key: String?, val text: String?) : Parcelable{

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
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonForNameChange> = ReasonForNameChangeCreator()
    }

    class ReasonForNameChangeCreator : Parcelable.Creator<ReasonForNameChange> {

        override fun createFromParcel(parcel: Parcel): ReasonForNameChange {

            // Kotlin evaluates arguments left to right, so these reads match the type, key, text
            // order of writeToParcel.
            return ReasonForNameChange(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ReasonForNameChange?> {
            return arrayOfNulls(size)
        }
    }
}
