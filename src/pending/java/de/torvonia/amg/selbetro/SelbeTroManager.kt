package de.torvonia.amg.selbetro

import javax.inject.Inject
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.odatamodel.model.selbetro.SelbeTroCustomizing
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.amg.repositories.selfservice.selbetro.DeleteSelbeTroRepository
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroCustomizingRepository
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroFileRepository
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroRepository
import app.common.guid.Guid
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Single
import app.selbetro.SelbeTroFile
import app.selbetro.SelbeTroEntry
import app.selbetro.DeleteSelbeTro

class SelbeTroManager @Inject constructor(
    private val selbeTroRepository: SelbeTroRepository,
    private val selbeTroFileRepository: SelbeTroFileRepository,
    private val deleteSelbeTroRepository: DeleteSelbeTroRepository,
    private val selbeTroCustomizingRepository: SelbeTroCustomizingRepository,
    private val scannerRepository: ScannerRepository
) {

    fun getCustomizing(welreniaId: String): Single<SelbeTroCustomizing> =
        selbeTroCustomizingRepository.getCustomizing(welreniaId)

    /**
     * Emits only when both the archive and the categories emit. If either completes empty, the
     * result completes empty, and an error from either fails it.
     */
    fun loadEntries(mode: DataSource = DataSource.CacheAndNetwork): Maybe<List<SelbeTroEntry>> {

        return selbeTroRepository
                .fetchScanArchives(mode)
                .firstElement()
                .zipWith(
                        scannerRepository.fetchDocumentCategories(mode)
                ) { selbeTroItems, scannerDocumentCategories ->
                    mergeCategoryNames(
                            entries = selbeTroItems,
                            categories = scannerDocumentCategories
                    )
                }
    }

    /**
     * An entry with no matching category keeps its context (the category key) as name. On
     * duplicate keys the first category wins, and each entry scans the whole category list.
     */
    private fun mergeCategoryNames(entries: List<SelbeTroEntry>,
                                   categories: List<ScannerDocumentCategory>): List<SelbeTroEntry> {
        return entries.map {
            val category = categories.firstOrNull { category -> category.key == it.context }
            it.copy(
                    documentName = category?.name ?: it.context
            )
        }
    }

    fun getArchiveFile(guid: Guid): Single<SelbeTroFile> = selbeTroFileRepository.getFile(guid)

    /**
     * Completes only if the delete result lists no file with the empty guid; otherwise it fails
     * with SelbeTroDeleteTask.
     */
    fun deleteFiles(docIdsToRemove: List<Guid>): Completable =
            deleteSelbeTroRepository
                    .deleteScanArchives(docIdsToRemove)
                    .flatMapCompletable(EntryFileCheck)

    private object EntryFileCheck : (DeleteSelbeTro) -> CompletableSource {

        // Fails when any returned file carries the empty guid.
        override fun invoke(entry: DeleteSelbeTro): CompletableSource {
            // A null files list counts as having no empty file, so the delete completes.
            val hasEmptyFile = entry.fileList
                    ?.any { file -> file.docId == Guid.empty() } == true

            return when {
                hasEmptyFile -> Completable.error(SelbeTroDeleteTask())
                else -> Completable.complete()
            }
        }
    }

    /**
     * Subclasses RepositoryException, so handlers catching that type also catch this failure.
     */
    class SelbeTroDeleteTask : RepositoryException()

}
