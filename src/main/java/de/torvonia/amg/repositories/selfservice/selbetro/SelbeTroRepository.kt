/*
 * Reads the list of scan archives and presents them newest first. fetchScanArchives hands the API
 * call, together with the requested DataSource mode, to resolveSource and exposes the outcome as
 * an Observable. mapResponse keeps only the id, context, first name and creation date of each
 * entity.
 */
package de.torvonia.amg.repositories.selfservice.selbetro

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.selbetro.SelbeTroEntity
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.DataSource
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import app.selbetro.SelbeTroEntry

@Singleton
class SelbeTroRepository @Inject constructor() :
    BaseRepository<List<SelbeTroEntry>, List<SelbeTroEntity>>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    override fun mapResponse(response: List<SelbeTroEntity>): Single<List<SelbeTroEntry>> {
        return response.map {
            SelbeTroEntry(
                it.docId,
                it.context,
                firstName = it.firstName,
                creationDate = it.creationDate
            )
        }.sortedByDescending { it.creationDate }.toSingle()
    }

    fun fetchScanArchives(mode: DataSource = DataSource.CacheAndNetwork): Observable<List<SelbeTroEntry>> {
        return resolveSource(
            mode,
            fetchFromSingle(selfServiceApi.get().getScanArchives())
        ).toObservable()
    }
}
