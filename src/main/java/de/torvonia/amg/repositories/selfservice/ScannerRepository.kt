/*
 * Loads the document categories that a scan can be filed under and uploads scanned documents. The
 * categories come from the scan contexts endpoint and are cached and observable.
 * fetchDocumentCategories lets resolveSource choose between cache and network according to the
 * DataSource mode.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.base.core.domain.AppLogger
import javax.inject.Inject
import javax.inject.Singleton
import de.torvonia.amg.odata.model.scanner.ScanContextEntity
import de.torvonia.amg.odatamodel.model.ScannerDocument
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.DataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe
import app.scan.ScannerDocumentMapper

@Singleton
class ScannerRepository @Inject constructor()
    : BaseRepository<List<ScannerDocumentCategory>, List<ScanContextEntity>>(cacheValues = true, shareParallelRequests = true, observeDataChanges = true) {

    override fun mapResponse(response: List<ScanContextEntity>): Single<List<ScannerDocumentCategory>>
            = response.map {
        // A missing description becomes an empty name so that the category still maps; the key is
        // taken from context unchanged.
        ScannerDocumentCategory(name = it.description ?: "", key = it.context)
    }.let { Single.just(it) }

    fun fetchDocumentCategories(mode: DataSource = DataSource.CacheAndNetwork): Maybe<List<ScannerDocumentCategory>> {
        return resolveSource(mode, selfServiceApi.get().getScanContexts().fetchFromSingle())
    }

    fun sendDocument(scannerDocument: ScannerDocument): Completable {
        // Single.just takes a finished value, so toScanEntity runs right away on the calling
        // thread; subscribeOn moves only the upload to the io scheduler. The result is turned into
        // an Observable so that the inherited guard and error-mapping steps apply, and then its
        // items are dropped.
        return Single.just(ScannerDocumentMapper.toScanEntity(scannerDocument))
            .subscribeOn(schedulers.io()).flatMapCompletable { scanEntity ->
                selfServiceApi.get().submitScan(scanEntity)
                .toObservable<Any>()
                .guardObservable()
                .mapObservableErrors()
                .ignoreElements()
                .doOnError { e -> AppLogger.e(e, "Error sending scanner document.") }
                .doOnComplete { AppLogger.w("Successfully sent scanner document.") }
            }
    }

}
