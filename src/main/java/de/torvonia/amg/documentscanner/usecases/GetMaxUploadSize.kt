package de.torvonia.amg.documentscanner.usecases

import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetMaxUploadSize(
    private val validUploadSizeRepository: ValidUploadSizeRepository,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Returns the maximum upload size based on the document and scanner upload limit.
     *
     * @return The maximum upload size get by backend.
     */
    suspend operator fun invoke(): Int {
        // Only the first entry with process "SAVE_DOCUMENT" counts, and later duplicates are
        // ignored. An empty list, no matching entry or a null maxSize all fall back to 12. If the
        // repository call fails, the error is thrown from await.
        val fileSize = withContext(dispatchers.io) {
            validUploadSizeRepository.getUploadSizes().await()
        }.firstOrNull { uploadSize ->
            /*
             * "SAVE_DOCUMENT" means that the maximum size of a document is based on this value.
             */
            uploadSize.process == "SAVE_DOCUMENT"
        }?.maxSize

        // Returns 12 as default when no size is given for "SAVE_DOCUMENT".
        return fileSize ?: 12
    }

}
