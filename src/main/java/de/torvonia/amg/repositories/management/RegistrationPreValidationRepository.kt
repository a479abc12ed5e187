/*
 * Sends registration data for pre-validation and maps the reply into a RegistrationPreValidation
 * through RegistrationPreValidationMapper. preValidate builds one request entity from the caller's
 * values and passes the service call to fetchFromSingle, which hands back the type that
 * mapResponse produces.
 */
package de.torvonia.amg.repositories.management

import de.torvonia.amg.odata.model.ReportEntity
import de.torvonia.amg.odata.model.registration.RegistrationPreValidationEntity
import de.torvonia.amg.odata.model.registration.RegistrationProcessEntity
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.amg.odatamodel.model.RegistrationPreValidation
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.common.core.android.model.Password
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single
import registrationmapper.RegistrationPreValidationMapper

@Singleton
class RegistrationPreValidationRepository @Inject constructor() :
    BaseRepository<RegistrationPreValidation, RegistrationPreValidationEntity>() {

    /**
     * registrationMethod defaults to null and is forwarded as is, so the process entry can carry
     * no method.
     */
    fun preValidate(
        username: String,
        password: Password,
        insuranceNumber: String,
        numberOfWelrenia: String,
        regionId: String,
        registrationMethod: MailDeliveryType? = null
    ): Single<RegistrationPreValidation> {
        return fetchFromSingle(
            managementServiceApi.preValidateRegistration(
                RegistrationPreValidationEntity(
                    password = String(password.value),
                    kassennummer = insuranceNumber,
                    regionId = regionId,
                    kvnummer = numberOfWelrenia,
                    egkkennnummer = "",
                    benutzername = username,
                    reports = listOf(
                        ReportEntity(status = null, regionId = regionId, fieldName = null)
                    ),
                    processList = listOf(
                        RegistrationProcessEntity(
                            regionId = regionId,
                            method = registrationMethod
                        )
                    )
                )
            )
        )

    }

    override fun mapResponse(response: RegistrationPreValidationEntity): Single<RegistrationPreValidation> {
        return Single.just(RegistrationPreValidationMapper.map(response))
    }
}
