/*
 * Callback that receives a captured bitmap, which may be null; it is declared Serializable.
 */
package io.gallero.sdk.ui.view.nfc

import android.graphics.Bitmap
import java.io.Serializable

interface BitmapListener : Serializable {
    fun onBitmapCaptured(bitmap: Bitmap?)
}
