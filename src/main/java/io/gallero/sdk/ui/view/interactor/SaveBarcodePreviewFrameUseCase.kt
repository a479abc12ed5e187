/*
 * Writes a preview bitmap as a JPEG into the barcode image directory and emits the written file's
 * path once.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.Bitmap
import app.encryptedfiles.ImageFileIOProcessor
import io.gallero.sdk.persistence.BarcodeImageStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import java.io.File
import java.util.UUID
import javax.inject.Inject

class SaveBarcodePreviewFrameUseCase @Inject constructor(
    private val barcodeFileStorage: BarcodeImageStorage,
    private val imageFileIOProcessor: ImageFileIOProcessor
) {

    fun savePreviewFrame(previewFrame: Bitmap): Flow<String> = flow {
        // A random UUID name keeps each saved frame from overwriting an earlier one.
        val file = File("${barcodeFileStorage.getBarcodeImagesDirectory().path}/${UUID.randomUUID()}.jpg")
        // Quality 100 is the highest JPEG quality.
        imageFileIOProcessor.writeBitmap(previewFrame, Bitmap.CompressFormat.JPEG, 100, file)
        emit(file.path)
    }.take(1)
}
