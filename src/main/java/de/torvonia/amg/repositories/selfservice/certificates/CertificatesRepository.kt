/*
 * Requests the different kinds of certificate from the self-service API and reports the server's
 * status message. Each request method wraps its inputs in the matching request entity, hands the
 * API call to fetchFromSingle and returns a Single of String. mapResponse decides from the
 * response's status type whether that message becomes the success value or an error.
 */
package de.torvonia.amg.repositories.selfservice.certificates

import de.torvonia.amg.odata.model.certificates.CertificateResponseEntity
import de.torvonia.amg.odata.model.certificates.CurrentMembershipCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.EgkCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.MemberShipCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.StudentAssistanceCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.StudentCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.TaxOfficeCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.UniversityEntity
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.network.odata.model.StatusEntity
import io.reactivex.Single
import java.time.ZonedDateTime

class CertificatesRepository :
    BaseRepository<String, CertificateResponseEntity>() {

    /**
     * The optional fields default to an empty string but are nullable, so a caller may pass null
     * explicitly. Several are renamed on the way: usageId goes to vzwkId, postOffice to postfach,
     * postcode to zip, place to city and freeText to addresseFreeText.
     */
    fun requestCurrentMembershipCertificate(
        usageId: String,
        usageFreeText: String? = "",
        name: String? = "",
        addressAddition: String? = "",
        street: String? = "",
        postOffice: String? = "",
        houseNumber: String? = "",
        postcode: String? = "",
        place: String? = "",
        countryISO: String? = "",
        freeText: String? = ""
    ): Single<String> {
        return fetchFromSingle(
            selfServiceApi.get().requestCurrentMembershipCertificate(
                CurrentMembershipCertificateRequestEntity(
                    vzwkId = usageId,
                    vzwkFreitext = usageFreeText,
                    name = name,
                    addressAddition = addressAddition,
                    street = street,
                    postfach = postOffice,
                    houseNumber = houseNumber,
                    zip = postcode,
                    city = place,
                    countryIso = countryISO,
                    addresseFreeText = freeText
                )
            )
        )
    }

    /**
     * Takes no input and sends the same fixed value in every request.
     */
    fun requestEgkCertificate(): Single<String> {
        return fetchFromSingle(
            selfServiceApi.get().requestEgkCertificate(
                EgkCertificateRequestEntity("007")
            )
        )
    }

    /**
     * The date and the archive flag are passed through unchanged; no check is made on either.
     */
    fun requestMembershipCertificate(
        certificateFromDate: ZonedDateTime,
        isArchiveInfo: Boolean
    ): Single<String> {
        return fetchFromSingle(
            selfServiceApi.get().requestMembershipInsuranceCertificate(
                MemberShipCertificateRequestEntity(certificateFromDate, isArchiveInfo)
            )
        )
    }

    fun requestStudentAssistanceCertificate(semesterDate: ZonedDateTime): Single<String> {
        return fetchFromSingle(
            selfServiceApi.get().requestStudentAssistanceCertificate(
                StudentAssistanceCertificateRequestEntity(semesterDate)
            )
        )
    }

    /**
     * Each University is copied back field by field into a UniversityEntity, keeping list order;
     * an empty list is sent as an empty list.
     */
    fun requestStudentCertificate(universityList: List<University>): Single<String> {
        return fetchFromSingle(
            selfServiceApi.get().requestStudentCertificate(
                StudentCertificateRequestEntity(
                    universityList = universityList.map { university ->
                        UniversityEntity(
                            universityId = university.universityId,
                            description = university.description,
                            street = university.street,
                            houseNumber = university.houseNumber,
                            postcode = university.postcode,
                            city = university.city,
                            countryCode = university.countryCode,
                            countryText = university.countryText
                        )
                    }
                )
            )
        )
    }

    /**
     * year is a String passed through as is, with no format check here.
     */
    fun requestTaxOfficeCertificate(year: String): Single<String> {
        return fetchFromSingle(
            selfServiceApi.get().requestTaxOfficeCertificate(
                TaxOfficeCertificateRequestEntity(year)
            )
        )
    }

    /**
     * SUCCESS and INFORMATION both succeed with the message text, and ERROR becomes a failed
     * Single carrying a CertificateRequestException with that text. Any other type throws
     * IllegalStateException straight out of mapResponse instead of returning an error Single, so
     * how it surfaces depends on the caller of mapResponse.
     */
    override fun mapResponse(response: CertificateResponseEntity): Single<String> {
        return when (response.statusMessage.type) {
            StatusEntity.StatusType.SUCCESS,
            StatusEntity.StatusType.INFORMATION ->
                Single.just(response.statusMessage.message)
            StatusEntity.StatusType.ERROR ->
                Single.error(CertificateRequestException(response.statusMessage.message))
            else -> throw IllegalStateException("Unhandled StatusEntity ${response.statusMessage.type}.")
        }
    }

    /**
     * Overrides message as a non-null String, so a caller catching it can read the server's error
     * text without a null check.
     */
    class CertificateRequestException(override val message: String) : RepositoryException(message)
}
