/*
 * Saves a passport photo bitmap as a JPEG in a fresh folder under the NFC passport images
 * directory and emits its file URI once. Each call uses a random UUID folder, so every photo keeps
 * the same file name without overwriting earlier ones.
 */
package io.gallero.sdk.ui.view.nfc.interactor

import android.graphics.Bitmap
import android.net.Uri
import app.encryptedfiles.ImageFileIOProcessor
import io.gallero.sdk.persistence.NfcPassportStorage
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class SaveNfcPassportImageUseCase @Inject constructor(
    private val nfcPassportFileStorage: NfcPassportStorage,
    private val imageFileIOProcessor: ImageFileIOProcessor
) {

    fun saveNfcPassportImage(bitmap: Bitmap): Flow<Uri> = flow {
        // Create dir
        val imagesDir = File(nfcPassportFileStorage.imagesDirectory.path)
        val nfcPassportDir = imagesDir.resolve(UUID.randomUUID().toString())

        // An existing folder is reused; otherwise a failed mkdirs aborts the flow with an
        // IOException.
        if (!nfcPassportDir.exists() && !nfcPassportDir.mkdirs()) {
            throw IOException("Can't create dir ${nfcPassportDir.absolutePath}")
        }

        val result = writeJpeg(nfcPassportDir, bitmap)
        emit(result)
    }.take(1)

    private fun writeJpeg(nfcPassportDir: File, bitmap: Bitmap): Uri {
        val photoFile = nfcPassportDir.resolve(PHOTO_FILE_NAME)
        // Quality 100 is the maximum JPEG quality.
        imageFileIOProcessor.writeBitmap(
            bitmap,
            Bitmap.CompressFormat.JPEG,
            100,
            photoFile
        )
        return Uri.fromFile(photoFile)
    }

    companion object {
        const val PHOTO_FILE_NAME = "photo.jpg"
    }

}
