/*
 * Fetches the usage options for membership certificates, each with an id, a name and whether free
 * text is required or allowed. The class is marked @Singleton with an injectable constructor, so
 * an injector honouring that scope hands out one shared instance. requestCertificateUsages
 * triggers the fetch and reports only completion or failure.
 */
package de.torvonia.amg.repositories.selfservice.certificates

import javax.inject.Inject
import javax.inject.Singleton
import de.torvonia.amg.odata.model.certificates.MemberShipCertificateOriginCustomizingEntity
import de.torvonia.amg.odatamodel.model.CertificateUsageCustomizing
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Completable
import io.reactivex.Single

@Singleton
class CertificateUsageCustomizingRepository @Inject constructor() :
    BaseRepository<List<CertificateUsageCustomizing>, List<MemberShipCertificateOriginCustomizingEntity>>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    fun requestCertificateUsages(): Completable {
        // ignoreElement drops the mapped list, so callers learn only whether the request
        // succeeded; this class has no getter for the list.
        return fetchFromSingle(selfServiceApi.get().getMemberShipOriginCustomizings())
            .ignoreElement()
    }

    override fun mapResponse(response: List<MemberShipCertificateOriginCustomizingEntity>): Single<List<CertificateUsageCustomizing>> {
        return response.map {
            CertificateUsageCustomizing(
                id = it.vzwkId,
                usageName = it.vzwkBezeichnung,
                isFreeTextMandatory = it.vzwkFreiTextPflicht,
                isFreeTextAllowed = it.vzwkFreiTextAnzeige
            )
        }.run { Single.just(this) }
    }
}
