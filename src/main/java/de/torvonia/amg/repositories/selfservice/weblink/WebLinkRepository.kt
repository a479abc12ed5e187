/*
 * Loads the list of web links from the self-service API and maps each entity to a
 * WebLinkCustomizing with its id and link. The base repository is set to cache values, share
 * parallel requests and observe data changes. loadWebLinks serves cachedValues when present and
 * otherwise fetches through fetchFromService, which logs the start and end of the request.
 */
package de.torvonia.amg.repositories.selfservice.weblink

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odata.model.weblink.WebLinkEntity
import de.torvonia.amg.odatamodel.model.weblink.WebLinkCustomizing
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import timber.log.Timber

class WebLinkRepository :
    BaseRepository<List<WebLinkCustomizing>, List<WebLinkEntity>>(cacheValues = true, shareParallelRequests = true, observeDataChanges = true) {


    /**
     * Order and count of entries are kept, so an empty response gives an empty list.
     */
    override fun mapResponse(response: List<WebLinkEntity>): Single<List<WebLinkCustomizing>> =
        response.map {
            WebLinkCustomizing(it.id,
                it.webLink)
        }.let { Single.just(it) }

    @VisibleForTesting
    fun fetchFromService(): Single<List<WebLinkCustomizing>> {
        val apiResponse = selfServiceApi.get().getWebLinks().doOnSubscribe {
            Timber.d("Starting to fetch weblink  ...") }
            .doOnSuccess { Timber.d("Fetch weblink complete") }

        return fetchFromSingle(apiResponse)
    }

    fun loadWebLinks(): Single<List<WebLinkCustomizing>> {
        return when {
            cachedValues.isPresent -> {
                Single.just(cachedValues.get())
            }
            else -> {
                fetchFromService()
            }
        }
    }

}
