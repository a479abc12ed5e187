/*
 * Submits a registration through managementServiceApi and turns the returned RegistrationEntity
 * into a String. register builds the entity from its arguments plus fixed values ("1", a null and
 * an empty string) and passes the call to fetchFromSingle from BaseRepository, while mapResponse
 * derives the String from the response's status message.
 */
package de.torvonia.amg.repositories.management

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.registration.RegistrationEntity
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.common.core.android.model.Password
import app.common.guid.Guid
import io.reactivex.Single

@Singleton
class RegistrationRequestRepository @Inject constructor() : BaseRepository<String, RegistrationEntity>() {

	override fun mapResponse(response: RegistrationEntity): Single<String> {
		// The checks run top to bottom. Status id "/GKV/OG40", number "411" or number "410" each
		// give an empty string even when a message is present, so number "410" with message "x"
		// yields "". Otherwise a non-blank message is emitted, and a null status or a blank
		// message gives "".
		return when {
			response.statusMessage?.id == "/GKV/OG40" -> Single.just("")
			response.statusMessage?.number == "411" -> Single.just("")
			response.statusMessage?.number == "410" -> Single.just("")
			response.statusMessage?.message.isNullOrBlank().not() -> Single.just(response.statusMessage?.message)
			else -> Single.just("")
		}
	}

	/**
	 * uewegId is parsed with Guid.parse, so it must be in a form that call accepts. The
	 * password characters are copied into a String for the request.
	 */
	fun register(
		username: String,
		password: Password,
		insuranceNumber: String,
		numberOfWelrenia: String,
		email: String,
		regionId: String,
		uewegId: String,
		countryCode: String,
		cellPhoneNumber: String,
		useMailForCommunication: Boolean,
		usePhoneForCommunication: Boolean,
		registrationMethod: MailDeliveryType? = null
	): Single<String> = fetchFromSingle(
		managementServiceApi.submitRegistration(
			RegistrationEntity(
				username,
				email,
				insuranceNumber,
				numberOfWelrenia,
				countryCode,
				cellPhoneNumber,
				"1",
				String(password.value),
				regionId,
				null,
				Guid.parse(uewegId),
				"",
				useMailForCommunication,
				usePhoneForCommunication,
				registrationMethod?.name,
			)
		)
	)

}
