/*
 * Extends the page processor with draft handling. Once a page is done, its whole draft directory
 * is moved into the main storage's directory for the same page id. If no draft directory exists,
 * nothing happens.
 */
package io.gallero.sdk.persistence

import app.encryptedfiles.ImageFileIOProcessor
import app.imaging.BitmapProcessor
import io.gallero.sdk.core.contourdetector.ContourDetector
import java.io.IOException

class DraftPageStorageProcessor(
    contourDetector: ContourDetector,
    draftPageStorage: AbstractDraftPageStorage,
    private val mainPageStorage: PageStorage,
    pageStorageSettings: PageStorageSettings,
    imageProcessor: BitmapProcessor,
    imageFileIOProcessor: ImageFileIOProcessor
):
    PageProcessor(contourDetector, draftPageStorage, pageStorageSettings, imageProcessor, imageFileIOProcessor) {
    fun moveDraftPagesToMain(page: Page) {
        try {
            val draftPages = pageStorage.getPageDirectory(page.pageId)
            val mainPages = mainPageStorage.getPageDirectory(page.pageId)
            if (draftPages.exists() && draftPages.isDirectory) {
                // A failed rename raises an IOException that is caught and logged right here, so
                // callers never see the failure.
                if(!draftPages.renameTo(mainPages)) {
                    throw IOException("Couldn't move draft pages")
                }
            }
        } catch (e: IOException) {
            logger.logException(e)
        }
    }
}
