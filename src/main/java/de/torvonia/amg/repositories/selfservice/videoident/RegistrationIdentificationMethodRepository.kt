package de.torvonia.amg.repositories.selfservice.videoident

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.videoident.RegistrationIdentificationMethodEntity
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import app.odata.api.MemberDataApi
import app.registration.RegistrationIdentificationMethod
import io.reactivex.Single

/**
 * Repository to read and set the ogsActiveMethod for the registration process.
 */
@Singleton
class RegistrationIdentificationMethodRepository @Inject constructor() :
    BaseRepository<RegistrationIdentificationMethod, RegistrationIdentificationMethodEntity>() {

    /**
     * Sends the given method with an empty status message. The returned RegistrationIdentificationMethod is
     * built from the server's answer, not from the argument.
     */
    fun findByOgsActiveMethod(ogsActiveMethod: String): Single<RegistrationIdentificationMethod> {

        // The cast throws ClassCastException if the provided API is not a MemberDataApi.
        val api = selfServiceApi.get() as MemberDataApi
        val setMethodResponse = api.setIdentificationMethod(
            RegistrationIdentificationMethodEntity(ogsActiveMethod, null))

        return fetchFromSingle(setMethodResponse)
    }

    /**
     * Pairs the method the server reports as active with its converted status message.
     */
    override fun mapResponse(response: RegistrationIdentificationMethodEntity): Single<RegistrationIdentificationMethod> {
        return Single.just(
            RegistrationIdentificationMethod(
                response.ogsActiveMethod,
                response.statusMessage.toStatusMessage()))
    }

}
