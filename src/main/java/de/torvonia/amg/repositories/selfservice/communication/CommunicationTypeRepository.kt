/*
 * Loads communication type customizing through the self-service API and keeps only each entity's
 * type and text, in the same order. fetchCommunicationTypes always goes to the API, while
 * getCommunicationTypes returns cachedValues when present.
 */
package de.torvonia.amg.repositories.selfservice.communication

import androidx.annotation.VisibleForTesting
import communication.CommunicationTypeCustomizing
import de.torvonia.amg.odata.model.communication.CommunicationTypeEntity
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import timber.log.Timber

class CommunicationTypeRepository : BaseRepository<List<CommunicationTypeCustomizing>, List<CommunicationTypeEntity>>(true, true) {
    public override fun mapResponse(response: List<CommunicationTypeEntity>): Single<List<CommunicationTypeCustomizing>> {
        return response.map { CommunicationTypeCustomizing(it.type, it.text) }
            .let { Single.just(it) }
    }

    /**
     * Visible for tests; it skips the cachedValues check and goes to the API directly.
     */
    @VisibleForTesting
    fun fetchCommunicationTypes(): Single<List<CommunicationTypeCustomizing>> {
        return fetchFromSingle(
            selfServiceApi.get().getCommunicationTypes()
                .doOnSubscribe { Timber.d("Starting to fetch communication  ...") }
                .doOnSuccess { Timber.d("Fetch communication complete") }
        )
    }

    // Serves the cached list when present, otherwise fetches it.
    fun getCommunicationTypes(): Single<List<CommunicationTypeCustomizing>> {
        // A cached empty list still counts as present and is returned without a new fetch.
        return if (cachedValues.isPresent) Single.just(cachedValues.get()) else fetchCommunicationTypes()
    }
}
