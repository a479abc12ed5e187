/*
 * Provides the active features reported by the self-service API, each identified by a CR number
 * string. getActiveFeatures returns the cached list when present and fetches otherwise;
 * hasCrNumber is a synchronous check against that same cache.
 */
package de.torvonia.amg.repositories.selfservice.activefeature

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.activefeature.ActiveFeatureEntity
import de.torvonia.amg.odatamodel.model.activefeature.ActiveFeature
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class ActiveFeaturesRepository :
    BaseRepository<List<ActiveFeature>, List<ActiveFeatureEntity>>(cacheValues = true, shareParallelRequests = true) {

    private fun fetchActiveFeatures(): Single<List<ActiveFeature>> {
        return fetchFromSingle(selfServiceApi.get().getActiveFeatures())
    }

    override fun mapResponse(response: List<ActiveFeatureEntity>): Single<List<ActiveFeature>> {
        return response.map {
            ActiveFeature(it.crNumber)
        }.toSingle()
    }

    fun getActiveFeatures(): Single<List<ActiveFeature>> {
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchActiveFeatures()
        }
    }

    /**
     * Reads only cachedValues and never fetches, so until the cache holds a list it returns false
     * for every number; the match is exact string equality.
     */
    fun hasCrNumber(crNumber: String): Boolean = cachedValues.isPresent &&
        cachedValues.get().any { it.crNumber == crNumber }


    companion object {
        const val CR_NUMBER_15501 = "15501"
        const val CR_NUMBER_16168 = "16168"
        const val CR_NUMBER_19666 = "19666"
    }
}
