/*
 * Fetches, by TAN id, which additional fields a registration must validate, and maps the
 * response's check flags into AdditionalValidationFields.
 */
package de.torvonia.amg.repositories.selfservice

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.registration.RegistrationAdditionalValidationEntity
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

@Singleton
class AdditionalValidationFieldRepository @Inject constructor(): BaseRepository<AdditionalValidationFields, RegistrationAdditionalValidationEntity>() {

    /**
     * The flags are passed in constructor order: user id, Kv, Rv, birthday, email. Reordering them
     * here or in AdditionalValidationFields swaps which field gets checked.
     */
    override fun mapResponse(response: RegistrationAdditionalValidationEntity): Single<AdditionalValidationFields> = Single.just(AdditionalValidationFields(
            response.checkUserId,
            response.checkKv,
            response.checkRv,
            response.checkBirthday,
            response.checkEmail
    ))

    /**
     * The lookup goes through selfServiceApi keyed only by tanId, not through managementServiceApi.
     */
    fun fetchByTanId(tanId: String): Single<AdditionalValidationFields> =
            fetchFromSingle(selfServiceApi.get().getRegistrationAdditionalValidation(tanId))

}
