/*
 * Looks up which upload file types the self-service API allows for a named process, keeping the
 * results per process in memory. getFileTypes answers from fileTypesByProcess when an entry
 * exists. Otherwise fetchFileTypes queries the API with an OData filter, goes through
 * fetchFromSingle and stores the result under the process. clearCachedValues empties this map
 * before clearing the base cache.
 */
package de.torvonia.amg.repositories.selfservice

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odata.model.ValidFileTypeEntity
import de.torvonia.amg.odatamodel.model.ValidFileType
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValidFileTypeRepository @Inject constructor() : BaseRepository<List<ValidFileType>, List<ValidFileTypeEntity>>(
    cacheValues = true
) {
    companion object {
        const val SAVE_NAMEINFO_PROCESS = "SAVE_NAMEINFO"
        const val POSTKORB_UPLOAD_PROCESS = "POSTKORB_UPLOAD"
    }

    private val fileTypesByProcess = mutableMapOf<String, List<ValidFileType>>()

    /** Mapping from process to corresponding list of upload file types */
    val fileTypesCache: MutableMap<String, List<ValidFileType>>
        get() = fileTypesByProcess

    override fun clearCachedValues() {
        fileTypesByProcess.clear()
        super.clearCachedValues()
    }

    override fun mapResponse(response: List<ValidFileTypeEntity>): Single<List<ValidFileType>> =
        Single.just(response.map {
            ValidFileType(
                process = it.process,
                typeId = it.typeId,
                mimeType = it.mimeType,
                fileExtension = it.fileExtension
            )
        }.toList())

    /**
     * For process SAVE_NAMEINFO the filter is prozess eq'SAVE_NAMEINFO'. The map is written only
     * on success, so a failed fetch leaves no entry and the next getFileTypes call fetches again.
     */
    @VisibleForTesting
    fun fetchFileTypes(process: String): Single<List<ValidFileType>> =
        selfServiceApi.get().getValidFileTypes(
            // quotes inside an OData string literal are escaped by doubling them
            filter = "prozess eq'${process.replace("'", "''")}'"
        )
            .fetchFromSingle()
            .doOnSuccess { fileTypesCache[process] = it }

    fun getFileTypes(process: String): Single<List<ValidFileType>> {
        // An empty list counts as a cached hit; only a missing key triggers a fetch.
        val fileTypes = fileTypesByProcess[process]

        return if (fileTypes == null) {
            fetchFileTypes(process)
        } else {
            Single.just(fileTypes)
        }
    }
}
