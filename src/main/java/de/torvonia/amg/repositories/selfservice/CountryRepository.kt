/*
 * Fetches the country list from the self-service API, maps each entity field by field to a Country
 * and orders the result with CountrySorter. getCountries hands the fetch to resolveSource, whose
 * mode decides how cache and network are used; the mode defaults to CacheAndNetwork.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.CountryEntity
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.utils.CountrySorter
import io.reactivex.Single

class CountryRepository : BaseRepository<List<Country>, List<CountryEntity>>(true, true) {
    /**
     * Always goes to the network; getCountries hands this to resolveSource, which decides on cache use
     * through the mode.
     */
    private fun fetchCountries() =
        fetchFromSingle(selfServiceApi.get().getCountries())

    override fun mapResponse(response: List<CountryEntity>): Single<List<Country>> =
        response.map {
            Country(
                countryName = it.country,
                countryCallingCode = it.countryCode,
                countryIsoCode = it.countryIso,
                nationality = it.nationality
            )
        }.let {
            // toList copies the mapped list before sorting, and the sorted list goes into a Single
            // that emits it at once.
            Single.just(with(CountrySorter) { it.toList().sortCountries() })
        }

    // region public interface
    fun getCountries(mode: DataSource = DataSource.CacheAndNetwork) =
        resolveSource(mode, fetchCountries())
    // endregion
}
