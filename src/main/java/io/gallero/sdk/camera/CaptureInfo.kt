/*
 * Holds an image's orientation and whether it was captured automatically, writing both to a Parcel
 * as two ints that the nested creator reads back in the same order.
 */
package io.gallero.sdk.camera

import annotations.ParcelableType
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@ParcelableType
data class CaptureInfo(val imageOrientation: Int, val isCapturedAutomatically: Boolean) : Parcelable, Serializable {
    class CaptureInfoCreator : Parcelable.Creator<CaptureInfo> {
        /**
         * Reads in the order writeToParcel writes, and any nonzero second int means automatic
         * capture.
         */
        override fun createFromParcel(parcel: Parcel): CaptureInfo = CaptureInfo(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CaptureInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(imageOrientation)
        out.writeInt(if (isCapturedAutomatically) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureInfo> = CaptureInfoCreator()
    }
}
