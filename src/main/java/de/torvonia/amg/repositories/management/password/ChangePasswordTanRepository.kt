package de.torvonia.amg.repositories.management.password

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.password.ChangePasswordTanEntity
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.network.odata.model.StatusEntity
import io.reactivex.Single
import java.time.ZonedDateTime
import java.util.Locale

@Singleton
class ChangePasswordTanRepository @Inject constructor() : BaseRepository<StatusMessage, ChangePasswordTanEntity>() {

	/**
	 * userId is upper-cased with the German locale before sending. Note that the entity takes
	 * rvNumber before welreniaNumber, the reverse of the parameter order. An empty INFORMATION
	 * status is sent as a placeholder.
	 */
	fun sendChangePasswordTan(
		regionId: String,
		tanId: String,
		password: Password,
		userId: String?,
		welreniaNumber: String?,
		rvNumber: String?,
		birthday: ZonedDateTime?,
		email: String?
	): Single<StatusMessage> = fetchFromSingle(
		managementServiceApi.changePasswordWithTan(
			ChangePasswordTanEntity(
				regionId,
				tanId,
				password,
				userId?.uppercase(Locale.GERMANY),
				rvNumber,
				welreniaNumber,
				birthday,
				email,
				StatusEntity(
					"",
					"",
					"",
					StatusEntity.StatusType.INFORMATION
				)
			)
		)
	)

	/**
	 * A response without statusMessage fails the Single with RepositoryException instead of
	 * emitting an empty status.
	 */
	override fun mapResponse(response: ChangePasswordTanEntity) = response.statusMessage?.let {
		Single.just(it.toStatusMessage())
	} ?: Single.error(RepositoryException("ChangePassword could not be send!"))
}
