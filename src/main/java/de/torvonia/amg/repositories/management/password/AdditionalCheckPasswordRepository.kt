package de.torvonia.amg.repositories.management.password

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.password.AdditionalCheckPasswordEntity
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

@Singleton
class AdditionalCheckPasswordRepository @Inject constructor() : BaseRepository<AdditionalValidationFields, AdditionalCheckPasswordEntity>() {

	fun checkAdditionalValidation(regionId: String, tanId: String): Single<AdditionalValidationFields> {
		val additionalCheckPasswordEntity = AdditionalCheckPasswordEntity(regionId, tanId)
		return fetchFromSingle(managementServiceApi.checkAdditionalPassword(additionalCheckPasswordEntity))
	}

	/**
	 * The alias fields are passed in constructor order: user id, welrenia number, RV number, birth
	 * date, email. Keep it aligned with AdditionalValidationFields, which is also built from flags
	 * elsewhere.
	 */
	override fun mapResponse(response: AdditionalCheckPasswordEntity) =
		Single.just(
			AdditionalValidationFields(
				response.userId,
				response.welreniaNumber,
				response.rvNumber,
				response.birthDate,
				response.email
			)
		)
}
