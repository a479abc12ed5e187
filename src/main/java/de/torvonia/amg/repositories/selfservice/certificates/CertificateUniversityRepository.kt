package de.torvonia.amg.repositories.selfservice.certificates

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.certificates.UniversityEntity
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.DataSource
import io.reactivex.Maybe
import io.reactivex.Single

class CertificateUniversityRepository :
    BaseRepository<List<University>, List<UniversityEntity>>(cacheValues = true, shareParallelRequests = true) {

    /**
     * Does no cache check of its own. mode is handed to consume with the fetch, so whether cached
     * data is used depends on the DataSource passed. It is CacheAndNetwork unless given.
     */
    fun fetchUniversities(mode: DataSource = DataSource.CacheAndNetwork): Maybe<List<University>> {
        return resolveSource(mode, fetchFromSingle(selfServiceApi.get().getUniversities()))
    }

    /**
     * Copies every field one to one. CertificatesRepository.requestStudentCertificate does the
     * reverse mapping, so a new field must be added in both places.
     */
    override fun mapResponse(response: List<UniversityEntity>): Single<List<University>> {
        return response.map { universityEntity ->
            University(
                universityId = universityEntity.universityId,
                description = universityEntity.description,
                street = universityEntity.street,
                houseNumber = universityEntity.houseNumber,
                postcode = universityEntity.postcode,
                city = universityEntity.city,
                countryCode = universityEntity.countryCode,
                countryText = universityEntity.countryText
            )
        }.toSingle()
    }
}
