/*
 * Writes a snapped picture into the barcode image directory as a JPEG file, rotating it first when
 * an orientation is given, and emits the written path. The work runs inside a cold flow, so
 * nothing is decoded or written until the flow is collected, and take(1) ends the flow after that
 * single path.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.encryptedfiles.ImageFileIOProcessor
import io.gallero.sdk.persistence.BarcodeImageStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import java.io.File
import java.util.UUID
import javax.inject.Inject

class BarcodePictureSaver @Inject constructor(
    private val barcodeFileStorage: BarcodeImageStorage,
    private val imageFileIOProcessor: ImageFileIOProcessor
) {

    /**
     * Stores a snapped picture in the barcode file storage and emits its path.
     * @param [image] A snapped picture bytes.
     * @param [imageOrientation] Rotation in degrees applied before saving.
     */
    fun saveTakenPicture(
        image: ByteArray,
        imageOrientation: Int = 0
    ): Flow<String> = flow<String> {
        // A fresh random UUID for each call gives every saved picture its own file name in the
        // shared directory.
        val outputFile = File("${barcodeFileStorage.getBarcodeImagesDirectory().path}/${UUID.randomUUID()}.jpg")
        val options = BitmapFactory.Options()
        val originalBitmap = BitmapFactory.decodeByteArray(image, 0, image.size, options)
        val bitmap = if (imageOrientation != 0) {
            val matrix = Matrix()
            matrix.postRotate(imageOrientation.toFloat())
            // The rotated copy is built from the whole decoded bitmap without filtering. A 90 or
            // 270 degree orientation swaps its width and height.
            Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, false)
        } else {
            originalBitmap
        }

        // Quality 100 is the highest JPEG quality setting.
        imageFileIOProcessor.writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, outputFile)

        emit(outputFile.path)

    }.take(1)
}
