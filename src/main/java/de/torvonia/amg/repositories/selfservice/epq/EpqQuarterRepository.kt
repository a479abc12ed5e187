/*
 * Supplies the EPQ quarter list from the self-service API and copies each entity's description,
 * start, end and default flag into an EpqQuarter. getQuarters answers from cachedValues when that
 * list is non-empty and fetches otherwise, so an empty result is requested again on every call.
 */
package de.torvonia.amg.repositories.selfservice.epq

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.epq.EpqQuarterEntity
import de.torvonia.amg.odatamodel.model.EpqQuarter
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class EpqQuarterRepository : BaseRepository<List<EpqQuarter>, List<EpqQuarterEntity>>(true, true, true) {
    var cachedStart: EpqQuarter? = null
    var cachedEnd: EpqQuarter? = null

    override fun mapResponse(response: List<EpqQuarterEntity>): Single<List<EpqQuarter>> {
        return response.map { EpqQuarter(it.description, it.start, it.end, it.isDefault) }.toSingle()
    }

    fun getQuarters(): Single<List<EpqQuarter>> {
        return if (cachedValues.isPresent && cachedValues.get().isNotEmpty()) {
            Single.just(cachedValues.get())
        } else {
            fetchQuarters()
        }
    }

    private fun fetchQuarters(): Single<List<EpqQuarter>> {
        val api = selfServiceApi.get()
        return fetchFromSingle(api.getEpqQuarters())
    }
}
