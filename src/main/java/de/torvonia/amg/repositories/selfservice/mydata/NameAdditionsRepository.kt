/*
 * Holds the name additions from the backend and serves them filtered by type. refresh must
 * complete before the getters are useful. The getters read only the base repository's cached list
 * and return an empty list when nothing is cached.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import de.torvonia.amg.base.core.extensions.replaceUmlauts
import de.torvonia.amg.odata.model.mydata.NameAdditionEntity
import de.torvonia.amg.odatamodel.model.mydata.NameAddition
import de.torvonia.amg.repositories.BaseRepository
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

@Singleton
class NameAdditionsRepository @Inject constructor() :
    BaseRepository<List<NameAddition>, List<NameAdditionEntity>>(true, true) {

    override fun mapResponse(response: List<NameAdditionEntity>): Single<List<NameAddition>> {
        return response
            .map { NameAddition(it.type, it.key, it.text) }
            .let { Single.just(it) }
    }

    /**
     * Completes at once when a list is already cached, so refresh never reloads existing data.
     */
    fun refresh() = if (cachedValues.isPresent) {
        Completable.complete()
    } else {
        selfServiceApi.get()
            .getNameAdditions()
            .fetchFromSingle()
            .ignoreElement()
    }

    private fun filterByType(filter: String): List<NameAddition> {
        // For example, with cached types ZUSATZ, TITEL and ZUSATZ, getSuffixes returns the two
        // ZUSATZ entries sorted by text, and getTitles returns the single TITEL entry unsorted.
        return (
            if (cachedValues.isPresent)
                cachedValues.get().filter { it.type == filter }
                    .let { sortUnlessTitle(it, filter) }
            else emptyList()
            )
    }

    // Titles keep the backend order, everything else is sorted by text
    private fun sortUnlessTitle(list: List<NameAddition>, filter: String): List<NameAddition> =
        if (filter != "TITEL") list.sortedWith(NameAdditionTextComparator())
        else list

    fun getSuffixes() = filterByType("ZUSATZ")

    fun getPrefixes() = filterByType("VORSATZ")

    fun getTitles() = filterByType("TITEL")

    class NameAdditionTextComparator : Comparator<NameAddition> {
        // Texts are compared after replaceUmlauts, and compareValues places null texts first.
        override fun compare(a: NameAddition, b: NameAddition): Int = compareValues(a.text?.replaceUmlauts(), b.text?.replaceUmlauts())
    }
}
