/*
 * Loads a Welrenia record from the self-service API, caches it, and lets callers observe changes
 * through the inherited stream. Only the first entity of the response list is mapped, and an empty
 * list fails with EmptyWelreniaException. A successful fetch also stores the first name in
 * AppPreferences, so a result served from the cache by getWelreniaOrFetch does not update the
 * preference, while reloadWelrenia always does.
 */
package de.torvonia.amg.repositories.selfservice

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odata.model.welrenia.WelreniaEntity
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import app.welrenia.WelreniaMapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import app.preferences.AppPreferences

class WelreniaRepository(private val commonPreferences: AppPreferences) :
    BaseRepository<Welrenia, List<WelreniaEntity>>(cacheValues = true, shareParallelRequests = true, observeDataChanges = true) {

    override fun mapResponse(response: List<WelreniaEntity>): Single<Welrenia> {
        return if (response.isEmpty()) {
            Single.error(EmptyWelreniaException("Expected welrenia but the response payload was empty."))
        } else {
            val singleWelreniaEntity = response.first()
            Single.just(WelreniaMapper.toWelreniaModel(singleWelreniaEntity))
        }

    }

    @VisibleForTesting
    fun fetchWelrenia(): Single<Welrenia> {
        return selfServiceApi.get().getInsurants()
            .fetchFromSingle()
            .doOnSuccess { commonPreferences.setFirstNameOfWelrenia(it.firstName ?: "") }
    }

    fun getWelreniaOrFetch(): Single<Welrenia> {
        return if (cachedValues.isPresent) Single.just(cachedValues.get()) else fetchWelrenia()
    }

    fun observeWelrenia(): Observable<Optional<Welrenia>> = observeData()

    fun reloadWelrenia(): Single<Welrenia> = fetchWelrenia()

    /**
     * Lets callers tell an empty payload apart from other RepositoryException failures.
     */
    class EmptyWelreniaException(override val message: String) : RepositoryException(message)

}
