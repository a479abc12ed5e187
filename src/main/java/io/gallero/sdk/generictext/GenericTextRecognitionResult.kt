/*
 * Packs recognized text, its overall confidence, per-word boxes and a validation flag into a
 * Parcel and rebuilds it. The word list is written as a count followed by each box's own fields,
 * inlined through GenericTextWordBox.writeToParcel rather than writeParcelable. Reading therefore
 * calls GenericTextWordBox.CREATOR directly, exactly that many times.
 */
package io.gallero.sdk.generictext

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper class for passing generic text recognition result data.
 */
data class GenericTextRecognitionResult(
    val rawText: String,
    val confidenceValue: Double,
    val wordBoxes: List<GenericTextWordBox>,
    val validationSuccessful: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawText)
        out.writeDouble(confidenceValue)
        out.writeInt(wordBoxes.size)
        for (genericTextWord in wordBoxes) {
            genericTextWord.writeToParcel(out, flags)
        }
        // The flag travels as an int, 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (validationSuccessful) 1 else 0)
    }

    class GenericTextResultCreator : Parcelable.Creator<GenericTextRecognitionResult> {

        override fun createFromParcel(parcel: Parcel): GenericTextRecognitionResult {
            val rawText = parcel.readString()!!
            val confidenceValue = parcel.readDouble()

            // The count drives the loop: for example, 3 boxes means three inline reads before the
            // validation int is reached.
            val wordBoxesCount = parcel.readInt()
            val wordBoxes = ArrayList<GenericTextWordBox>(wordBoxesCount)

            for (i in 0 until wordBoxesCount) {
                wordBoxes.add(GenericTextWordBox.CREATOR.createFromParcel(parcel))
            }

            val validationSuccessful = parcel.readInt() != 0
            return GenericTextRecognitionResult(
                rawText,
                confidenceValue,
                wordBoxes,
                validationSuccessful
            )
        }

        override fun newArray(size: Int): Array<GenericTextRecognitionResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericTextRecognitionResult> =
            GenericTextResultCreator()
    }
}
