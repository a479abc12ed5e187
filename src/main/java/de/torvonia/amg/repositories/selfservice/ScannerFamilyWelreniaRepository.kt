/*
 * Provides the list of FamilyWelrenia entries for the scanner, mapped from the API's entities and
 * kept in the inherited cache. The only public entry point, getFamilyInsurantsOrFetch, returns the
 * cached list when getOrNull finds one and otherwise runs the private fetch.
 */
package de.torvonia.amg.repositories.selfservice

import javax.inject.Inject
import javax.inject.Singleton
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.odata.model.scanner.ScannerFamilyWelreniaEntity
import de.torvonia.amg.repositories.BaseRepository
import app.form.FamilyWelrenia
import io.reactivex.Single

@Singleton
class ScannerFamilyWelreniaRepository @Inject constructor()
    : BaseRepository<List<FamilyWelrenia>, List<ScannerFamilyWelreniaEntity>>(cacheValues = true, shareParallelRequests = true, observeDataChanges = false) {

    override fun mapResponse(response: List<ScannerFamilyWelreniaEntity>): Single<List<FamilyWelrenia>>
            = response.map {
        FamilyWelrenia(
            birthdate = it.birthday,
            lastName = it.lastname,
            firstName = it.firstname,
            welreniaNumber = it.welreniaNumber,
            excludedProcesses = it.excludedProcesses?.mapNotNull { elem -> elem.name }
        )
    }.let { Single.just(it) }

    private fun fetchFamilyInsurants(): Single<List<FamilyWelrenia>> {
        return selfServiceApi.get().getScannerFamilyInsurants().fetchFromSingle()
    }

    fun getFamilyInsurantsOrFetch(): Single<List<FamilyWelrenia>> {
        return cachedValues.getOrNull()?.let { Single.just(it) } ?: fetchFamilyInsurants()
    }

}
