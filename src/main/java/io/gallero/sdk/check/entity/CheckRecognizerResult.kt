/*
 * Holds a check recognition status and optional recognized document as a Parcelable, plus a
 * cropped image kept only in memory.
 */
package io.gallero.sdk.check.entity

import android.graphics.Bitmap
import android.os.Parcelable
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.genericdocument.entity.GenericDocument
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckRecognizerResult internal constructor(val status: CheckRecognizerStatus, val check: GenericDocument?) : Parcelable {
  // Only status and check are written to the parcel.
  @IgnoredOnParcel
  var croppedImage: Bitmap? = null
  /**
   * croppedImage is declared in the class body, so equals, hashCode, toString and copy ignore it,
   * and a copy loses the bitmap.
   */
  internal constructor(status: CheckRecognizerStatus, check: GenericDocument?, croppedImage: Bitmap?) : this(status, check) {
    this.croppedImage = croppedImage
  }
}
