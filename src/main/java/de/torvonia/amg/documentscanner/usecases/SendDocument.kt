package de.torvonia.amg.documentscanner.usecases

import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.odatamodel.model.ScannerDocument
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.ScannerCore
import app.common.guid.Guid
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Locale

class SendDocument(
    private val scannerRepository: ScannerRepository,
    private val scannerCore: ScannerCore,
    private val dispatchers: DispatcherProvider
) {

    /**
     * This yields welreniaNumber_category_yyyy-MM-dd_HH-mm-ss.pdf from the local clock. Two sends
     * with the same inputs in the same second get the same name.
     */
    private fun buildFileName(category: String, welreniaNumber: String): String {

        val fullFileName = welreniaNumber + "_" + category
        val now = LocalDateTime.now()

        val formatter = DateTimeUtils.createFormatter("yyyy-MM-dd_HH-mm-ss", Locale.GERMAN)
        val formattedDate = formatter.format(now)

        val finalFileName = "${fullFileName}_$formattedDate" + ".pdf"

        return finalFileName
    }

    private suspend fun createScannerDocument(
        category: String,
        welreniaNumber: String,
        familyWelreniaNumber: String
    ): ScannerDocument {
        // insDate and the file name timestamp read the clock separately and can differ slightly.
        // The file name uses the writer's welrenia number, never familyWelreniaNumber.
        return ScannerDocument(
            fileBinary = scannerCore.getLatestSnapshot(),
            timestamp = ZonedDateTime.now(),
            documentId = Guid.random().toString(),
            category = category,
            fileName = buildFileName(category, welreniaNumber),
            familyWelreniaId = familyWelreniaNumber
        )
    }

    /**
     * Use case for sending a scanned document.
     * Combines the captured pages with the specified category and writer's welrenia number.
     *
     * @param category The category of the scanned document.
     * @param welreniaNumber The welrenia number of the writer (the person uploading the document).
     * @param familyWelreniaNumber For other family members of the writer.
     */
    suspend fun send(
        category: String,
        welreniaNumber: String,
        familyWelreniaNumber: String
    ) {
        // Reading the snapshot and uploading both run on the IO dispatcher. An upload failure is
        // thrown from await to the caller.
        withContext(dispatchers.io) {

            val scannerDocument =
                createScannerDocument(category, welreniaNumber, familyWelreniaNumber)

            scannerRepository.sendDocument(scannerDocument).await()

        }
    }
}
