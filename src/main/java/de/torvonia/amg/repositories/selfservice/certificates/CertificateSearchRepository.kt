/*
 * Gives the certificate features one entry point over several repositories. Countries, address
 * checks and certificate requests are passed straight to their repositories. University search
 * adds work of its own: searchUniversities fetches the list with the given DataSource mode, then
 * filterUniversities subscribes on the io scheduler and either sorts the list alphabetically or
 * hands the query to UniversitySearchUseCase for ranking.
 */
package de.torvonia.amg.repositories.selfservice.certificates

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.adresscheck.AddressCheckRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import io.reactivex.Maybe
import java.util.Locale

class CertificateSearchRepository (
    private val universityRepository: CertificateUniversityRepository,
    private val certificatesRepository: CertificatesRepository,
    private val searchCertificateUseCase: UniversitySearchUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val countryRepository: CountryRepository,
    private val addressCheckRepository : AddressCheckRepository,
) {

    fun checkAddress(addressToCheck: AddressCheck): Single<AddressCheck> =
        addressCheckRepository.checkAddress(addressToCheck)

    /**
     * Declared as an extension inside the class so it can reach the injected scheduler provider
     * and use case; subscribeOn makes the subscription to the fetched list start on the io
     * scheduler.
     */
    @VisibleForTesting
    fun Maybe<List<University>>.filterUniversities(query: String?) =
        this.subscribeOn(schedulerProvider.io())
            .map { list ->
                when {
                    // Only null or "" takes this alphabetical path: by lowercase description, then
                    // by city. A blank query such as " " goes to rankUniversities instead, which
                    // trims it, skips filtering and orders by the existing rankings.
                    query.isNullOrEmpty() ->
                        list.sortedWith(UniversitySearchUseCase.CityTieBreaker(compareBy { it.description?.lowercase(Locale.GERMANY) }))
                    else -> searchCertificateUseCase.rankUniversities(query, list)
                }
            }

    fun getCountries(
        mode: DataSource = DataSource.CacheAndNetwork
    ): Maybe<List<Country>> = countryRepository.getCountries(mode)

    /**
     * With no query the full list comes back sorted by name; mode goes through to
     * fetchUniversities unchanged.
     */
    fun searchUniversities(
        query: String? = null,
        mode: DataSource = DataSource.CacheAndNetwork
    ) = universityRepository.fetchUniversities(mode)
        .filterUniversities(query)

    fun formatUniversities(universityList: List<University>): Single<String> =
        certificatesRepository.requestStudentCertificate(universityList)
}
