/*
 * Supplies the reasons a health card can be ordered, sorted by their order value. loadReasons uses
 * the cached list when one is present, and otherwise fetches through selfServiceApi and
 * fetchFromSingle. mapResponse converts each entity with HealthCardOrderReasonMapper before
 * sorting.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.healtchcard.HealthCardOrderReasonEntity
import de.torvonia.amg.odatamodel.model.mydata.HealthCardOrderReason
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import io.reactivex.Single
import mapper.HealthCardOrderReasonMapper

class HealthCardOrderReasonRepository : BaseRepository<List<HealthCardOrderReason>, List<HealthCardOrderReasonEntity>>(
    cacheValues = true
) {

    /**
     * load reasons from cache if not present fetch from backend, sort ascending - 0 is top 1 is bot
     *
     * @return Single<List<[HealthCardOrderReason]>>
     */
    fun loadReasons(): Single<List<HealthCardOrderReason>> {
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchAll()
        }
    }

    private fun fetchAll(): Single<List<HealthCardOrderReason>> {
        return selfServiceApi.get()
            .getHealthCardOrderReasons()
            .fetchFromSingle()
    }

    override fun mapResponse(response: List<HealthCardOrderReasonEntity>): Single<List<HealthCardOrderReason>> {
        // An empty payload becomes a RepositoryException error rather than an empty list, so
        // callers of loadReasons see a failure. For example, reasons with orders 2, 0, 1 come out
        // as 0, 1, 2.
        return if (response.isNotEmpty()) response.map { HealthCardOrderReasonMapper.map(it) }
            .sortedWith(HealthCardOrderReasonComparator())
            .toSingle()
        else Single.error(RepositoryException("Expected HealthCardOrderReason but the response payload was empty."))
    }

    class HealthCardOrderReasonComparator : Comparator<HealthCardOrderReason> {
        /**
         * compareValues places a null order before any number.
         */
        override fun compare(a: HealthCardOrderReason, b: HealthCardOrderReason): Int = compareValues(a.order, b.order)
    }
}
