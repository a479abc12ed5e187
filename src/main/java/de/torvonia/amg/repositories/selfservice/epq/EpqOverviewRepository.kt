/*
 * Loads the EPQ overview list for a start and end date and keeps the last successful result
 * together with the range it was fetched for. getEpqOverview answers from cachedValues only when
 * that list is non-empty and both bounds equal the stored ones. Otherwise fetchEpqOverview queries
 * the self-service API with an OData filter and records the range once the request succeeds.
 * clearCachedValues drops the stored range along with the base cache.
 */
package de.torvonia.amg.repositories.selfservice.epq

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.odata.model.epq.EpqOverviewEntity
import de.torvonia.amg.odatamodel.model.EpqOverview
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import java.time.ZonedDateTime
import mapper.EpqOverviewMapper

class EpqOverviewRepository : BaseRepository<List<EpqOverview>, List<EpqOverviewEntity>>(true, true, true) {
    var cachedStart: ZonedDateTime? = null
    var cachedEnd: ZonedDateTime? = null

    override fun clearCachedValues() {
        super.clearCachedValues()
        cachedStart = null
        cachedEnd = null
    }

    override fun mapResponse(response: List<EpqOverviewEntity>): Single<List<EpqOverview>> {
        return response.map { EpqOverviewMapper.toEpqOverview(it) }.toSingle()
    }

    fun getEpqOverview(start: ZonedDateTime, end: ZonedDateTime): Single<List<EpqOverview>> {
        // ZonedDateTime equality compares the time and the zone as well. So 10:00 and 11:00 on the
        // same day miss the cache, although both send the same date-only filter. An empty cached
        // list also leads to a new fetch.
        return if (cachedValues.isPresent && cachedValues.get().isNotEmpty() && start == cachedStart && end == cachedEnd) {
            Single.just(cachedValues.get())
        } else {
            fetchEpqOverview(start, end)
        }
    }

    private fun fetchEpqOverview(start: ZonedDateTime, end: ZonedDateTime): Single<List<EpqOverview>> {
        val api = selfServiceApi.get()
        return fetchFromSingle(
                api.getEpqOverview(
                        "leistungenAb eq datetime'${DateTimeUtils.format(start, "yyyy-MM-dd")}T00:00:00' " +
                                "and leistungenBis eq datetime'${DateTimeUtils.format(end, "yyyy-MM-dd")}T00:00:00'"
                )
        ).doOnSuccess {
            // Remember the range the cached values belong to
            cachedStart = start
            // The range is set only on success, so a failed request keeps the previous range.
            cachedEnd = end
        }
    }
}
