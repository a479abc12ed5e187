/*
 * Carries a recognition status, an optional cropped bitmap and an optional document across Parcel
 * boundaries. writeToParcel stores the status by enum name, then the bitmap, then the document.
 * The creator reads them back in that same order, so the two must change together.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import io.gallero.genericdocument.entity.GenericDocument

data class GenericDocumentRecognitionResult(
    val status: RecognitionStatus,
    val croppedImage: Bitmap?,
    val document: GenericDocument?,
) : Parcelable {
    enum class RecognitionStatus {
        Success,
        SuccessFound,
        ErrorNothingFound,
        ErrorBadCrop,
        ErrorTooBlurry,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The status is stored by name, so a name that is no longer in the enum makes valueOf
        // throw IllegalArgumentException on read.
        out.writeString(status.name)
        out.writeParcelable(croppedImage, flags)
        out.writeParcelable(document, flags)
    }

    class GenericDocumentResultCreator : Creator<GenericDocumentRecognitionResult> {
        override fun createFromParcel(parcel: Parcel): GenericDocumentRecognitionResult {
            return GenericDocumentRecognitionResult(
                RecognitionStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable(GenericDocumentRecognitionResult::class.java.classLoader),
                parcel.readParcelable(GenericDocumentRecognitionResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GenericDocumentRecognitionResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GenericDocumentRecognitionResult> = GenericDocumentResultCreator()
    }
}
