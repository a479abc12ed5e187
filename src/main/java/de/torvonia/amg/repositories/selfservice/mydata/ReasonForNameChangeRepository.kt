/*
 * Supplies the reasons a name can be changed, mapping each to a ReasonForNameChange with its type,
 * key and text. loadReasons returns the cached list when one is present. Otherwise it calls
 * fetchAll, which requests the list through selfServiceApi and fetchFromSingle.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odata.model.mydata.ReasonForNameChangeEntity
import de.torvonia.amg.odatamodel.model.mydata.ReasonForNameChange
import de.torvonia.amg.repositories.BaseRepository
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class ReasonForNameChangeRepository @Inject constructor() : BaseRepository<List<ReasonForNameChange>, List<ReasonForNameChangeEntity>>(
    cacheValues = true,
    shareParallelRequests = true
) {

    override fun mapResponse(response: List<ReasonForNameChangeEntity>): Single<List<ReasonForNameChange>> {
        return response.map { ReasonForNameChange(it.type, it.key, it.text) }.let { Single.just(it) }
    }

    /**
     * Public only so tests can call it. It skips the cache check that loadReasons makes.
     */
    @VisibleForTesting
    fun fetchAll(): Single<List<ReasonForNameChange>> {
        return selfServiceApi.get()
            .getReasonsForNameChange()
            .fetchFromSingle()
    }

    fun loadReasons(): Single<List<ReasonForNameChange>> {
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchAll()
        }
    }
}
