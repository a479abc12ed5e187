/*
 * Loads communication entries through the self-service API and maps each CommunicationEntity to a
 * Communication with CommunicationMapper, keeping the order. fetchCommunications always goes to
 * the API and logs start and success, while getCommunications answers from cachedValues when it
 * holds a value.
 */
package de.torvonia.amg.repositories.selfservice.communication

import de.torvonia.amg.odata.model.communication.CommunicationEntity
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import app.communication.CommunicationMapper
import timber.log.Timber

class CommunicationRepository : BaseRepository<List<Communication>, List<CommunicationEntity>>(true, true) {
    public override fun mapResponse(response: List<CommunicationEntity>): Single<List<Communication>> {
        return response.map { CommunicationMapper.toCommunication(it) }
            .let { Single.just(it) }
    }

    fun fetchCommunications(): Single<List<Communication>> {
        return fetchFromSingle(
            selfServiceApi.get().getCommunications()
                .doOnSubscribe { Timber.d("Starting to fetch communication  ...") }
                .doOnSuccess { Timber.d("Fetch communication complete") }
        )
    }

    // Serves the cached list when present, otherwise fetches it.
    fun getCommunications(): Single<List<Communication>> {
        // The cache is checked when this method is called, not when the Single is subscribed, so a
        // Single obtained before the cache was filled still fetches.
        return if (cachedValues.isPresent) Single.just(cachedValues.get()) else fetchCommunications()
    }
}
