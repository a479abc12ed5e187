/*
 * Fetches the per-country university status list through UniversityStatusApi and hands it to
 * callers as an Observable. fetchStatuses wraps the API's request with the base repository's
 * fetchFromSingle, then lets resolveSource choose cache or network by the given DataSource mode;
 * mapResponse turns each response entity into the model list.
 */
package de.torvonia.amg.repositories.stb

import app.odata.api.UniversityStatusApi
import de.torvonia.amg.odata.model.certificates.UniversityCountryStatusListEntity
import de.torvonia.amg.odatamodel.model.UniversityCountryStatus
import de.torvonia.amg.odatamodel.model.UniversityCountryStatusList
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.DataSource
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class UniversityCountryStatusRepository :
    BaseRepository<UniversityCountryStatusList, UniversityCountryStatusListEntity>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    fun fetchStatuses(mode: DataSource = DataSource.CacheAndNetwork): Observable<UniversityCountryStatusList> {
        // The API is looked up from Koin on each call instead of being held in a field.
        val service = KoinJavaComponent.getKoin().get<UniversityStatusApi>()
        val single = fetchFromSingle(service.getUniversityCountryStatuses())
        // The Single chosen for the mode is turned into an Observable for callers.
        return resolveSource(mode, single).toObservable()
    }

    /**
     * Keeps only each entry's onlyGermanUniversities flag, in response order; an empty list maps to an
     * empty UniversityCountryStatusList.
     */
    override fun mapResponse(response: UniversityCountryStatusListEntity) = Single.just(
        UniversityCountryStatusList(
            response.universityCountryStatusList.map { UniversityCountryStatus(it.onlyGermanUniversities) }
        )
    )
}
