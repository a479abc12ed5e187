/*
 * Loads the membership-certificate settings from the self-service API and exposes them as a single
 * CertificateInsuranceMemberCustomizing. getMembershipCertificate serves cachedValues when present
 * and otherwise calls fetchMembershipCertificate.
 */
package de.torvonia.amg.repositories.selfservice.certificates

import de.torvonia.amg.odata.model.certificates.MemberShipCertificateCustomizingEntity
import de.torvonia.amg.odatamodel.model.CertificateInsuranceMemberCustomizing
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import io.reactivex.Single

class CertificateMembershipCustomizingRepository : BaseRepository<CertificateInsuranceMemberCustomizing, List<MemberShipCertificateCustomizingEntity>>(
    cacheValues = true
) {

    /**
     * Public, so callers can skip the cache check that getMembershipCertificate does.
     */
    fun fetchMembershipCertificate(): Single<CertificateInsuranceMemberCustomizing> =
        fetchFromSingle(selfServiceApi.get().getMemberShipCustomizings())

    fun getMembershipCertificate(): Single<CertificateInsuranceMemberCustomizing> = if (cachedValues.isPresent)
        Single.just(cachedValues.get())
    else fetchMembershipCertificate()

    override fun mapResponse(response: List<MemberShipCertificateCustomizingEntity>): Single<CertificateInsuranceMemberCustomizing> {
        val possibleOrigins = response.map {
            CertificateInsuranceMemberCustomizing(it.migrationDatum, it.archivauskunftAnzeige, it.abweichendeEmpfAdresseAnzeige, it.adresseFreitextAnzeige, it.auslandAddresseAnzeige)
        }

        // Every entity is mapped but only the first is used: three entities yield the first one,
        // while an empty list yields a failed Single with a RepositoryException instead of a
        // value.
        return possibleOrigins.firstOrNull()
            ?.let { Single.just(it) }
            ?: Single.error(RepositoryException("The returned content is not of the expected type MemberShipCertificateCustomizingEntity."))
    }
}
