/*
 * Loads the country list for a region from the management service, turns each entity into a
 * Country and sorts the result with CountrySorter. getCountries answers from cachedValues when a
 * value is present. Otherwise it calls getCountriesByRegion, which passes the service call to
 * fetchFromSingle and gets back the List<Country> that mapResponse builds.
 */
package de.torvonia.amg.repositories.management

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odata.model.CountryCodeEntity
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.utils.CountrySorter
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class CountryCodesRepository @Inject constructor() :
    BaseRepository<List<Country>, List<CountryCodeEntity>>(cacheValues = true, shareParallelRequests = true) {

    override fun mapResponse(response: List<CountryCodeEntity>): Single<List<Country>> {
        // Each entity keeps its calling code; the fourth Country field is always null here.
        val countries =
            response.map { Country(countryName = it.country, countryCallingCode = it.countryCode, countryIsoCode = it.countryIso, nationality = null) }.toList()
        // with(CountrySorter) brings the sortCountries extension into scope, and the sorted list
        // is wrapped in an already completed Single.
        return Single.just(with(CountrySorter) { countries.sortCountries() })
    }

    @VisibleForTesting
    fun getCountriesByRegion(regionId: String): Single<List<Country>> {
        // The region is quoted into an OData filter, so regionId 12 becomes RegionId eq '12'.
        return fetchFromSingle(managementServiceApi.getCountryCodes("RegionId eq '$regionId'"))
    }

    fun getCountries(regionId: String): Single<List<Country>> = when {
        // The cache has no region key, so once it is filled, its list is returned for whatever
        // regionId is passed.
        cachedValues.isPresent -> Single.just(cachedValues.get())
        else -> getCountriesByRegion(regionId)
    }
}
