/*
 * Sends forgot-password requests through managementServiceApi and maps the returned
 * ForgotPasswordEntity to a ForgotPassword via ForgotPasswordMapper. Both request methods build
 * the same entity with the user name upper-cased in the German locale, and they differ only in
 * which of the remaining fields they fill.
 */
package de.torvonia.amg.repositories.management.password

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.password.ForgotPasswordEntity
import de.torvonia.amg.odatamodel.model.ForgotPassword
import de.torvonia.amg.repositories.BaseRepository
import app.password.mapping.ForgotPasswordMapper
import io.reactivex.Single
import java.util.Locale

@Singleton
class ForgetPasswordRepository @Inject constructor() : BaseRepository<ForgotPassword, ForgotPasswordEntity>() {

	/**
	 * Sends the security question, the answer and the post-office delivery flag, and sets the
	 * other trailing fields to null.
	 */
	fun forgotPassword(
		regionId: String?,
		userName: String,
		insuranceNumber: String?,
		welreniaNumber: String,
		lastName: String,
		firstName: String,
		question: String?,
		answer: String,
		deliverWithPostOffice: Boolean
	): Single<ForgotPassword> = fetchFromSingle(
		managementServiceApi.forgotPassword(
			ForgotPasswordEntity(
				regionId,
				userName.uppercase(Locale.GERMANY),
				lastName,
				firstName,
				insuranceNumber,
				welreniaNumber,
				question,
				answer,
				null,
				null,
				null,
				deliverWithPostOffice,
				null
			)
		)
	)

	/**
	 * Sends an empty string as the question and null for the answer and every later field, the
	 * delivery flag included.
	 */
	fun forgotPasswordWithoutQuestion(
		regionId: String,
		userName: String,
		insuranceNumber: String?,
		welreniaNumber: String,
		lastName: String,
		firstName: String
	): Single<ForgotPassword> = fetchFromSingle(
		managementServiceApi.forgotPassword(
			ForgotPasswordEntity(
				regionId,
				userName.uppercase(Locale.GERMANY),
				lastName,
				firstName,
				insuranceNumber,
				welreniaNumber,
				"",
				null,
				null,
				null,
				null,
				null,
				null
			)
		)
	)

	override fun mapResponse(response: ForgotPasswordEntity): Single<ForgotPassword> = Single.just(ForgotPasswordMapper.toModel(response))

}
