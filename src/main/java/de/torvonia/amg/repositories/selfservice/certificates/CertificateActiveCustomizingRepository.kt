/*
 * Supplies the certificates the self-service API marks as active. getActiveCertificates returns
 * cachedValues when present and otherwise fetches. mapResponse turns each entity's id and name
 * into an ActiveCertificate and keeps only those whose type is not UNKNOWN.
 */
package de.torvonia.amg.repositories.selfservice.certificates

import de.torvonia.amg.odata.model.certificates.CertificateActiveCustomizingEntity
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class CertificateActiveCustomizingRepository :
    BaseRepository<List<ActiveCertificate>, List<CertificateActiveCustomizingEntity>>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    private fun fetchActiveCertificates(): Single<List<ActiveCertificate>> {
        return fetchFromSingle(selfServiceApi.get().getActiveCertificateCustomizings())
    }

    override fun mapResponse(response: List<CertificateActiveCustomizingEntity>): Single<List<ActiveCertificate>> {
        val certificates = response.map { ActiveCertificate(it.certificateId, it.certificateName) }
        // Remove unknown certificates
        val knownCertificates = certificates.filter {
            it.type != ActiveCertificate.CertificateType.UNKNOWN
        }
        return Single.just(knownCertificates)
    }

    fun getActiveCertificates(): Single<List<ActiveCertificate>> {
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchActiveCertificates()
        }
    }
}
