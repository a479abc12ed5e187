/*
 * Loads child sick reports from selfServiceApi and maps each entity with ChildBrimeToMapper. The
 * load takes no filter, so once cachedValues holds a list, every call returns it without a request
 * until the base cache is cleared.
 */
package de.torvonia.amg.documentscanner.data.repository

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.documentscanner.data.model.ChildBrimeTo
import de.torvonia.amg.odata.model.childsickreport.ChildBrimeToEntity
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import app.mapping.ChildBrimeToMapper

class ChildBrimeToRepository : BaseRepository<List<ChildBrimeTo>, List<ChildBrimeToEntity>>(true, true, true) {

    fun loadChildSickReports(): Single<List<ChildBrimeTo>> {
        return if (cachedValues.isPresent) Single.just(cachedValues.get()) else fetchRemote()
    }

    override fun mapResponse(response: List<ChildBrimeToEntity>): Single<List<ChildBrimeTo>> {
        return response.map { ChildBrimeToMapper.map(it) }.toSingle()
    }

    private fun fetchRemote(): Single<List<ChildBrimeTo>> {
        return fetchFromSingle(selfServiceApi.get().getChildSickReports())
    }

}
