/*
 * Changes a password through selfServiceApi and maps the response entity to ChangePassword via
 * ChangePasswordMapper.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.changepassword.ChangePasswordEntity
import de.torvonia.amg.odata.model.changepassword.ChangePasswordMessageEntity
import de.torvonia.amg.odatamodel.model.ChangePassword
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.common.core.android.model.Password
import app.changepassword.mapping.ChangePasswordMapper
import io.reactivex.Single

class ChangePasswordRepository : BaseRepository<ChangePassword, ChangePasswordEntity>() {

	fun changePassword(regionId: String, oldPassword: Password, newPassword: Password): Single<ChangePassword> {
		// Both passwords are copied into Strings for the request, and the message list holds one
		// entry with a null first value and regionId.
		val changePasswordEntity = ChangePasswordEntity(
			regionId,
			String(oldPassword.value),
			String(newPassword.value),
			mutableListOf(ChangePasswordMessageEntity(null, regionId))
		)
		return fetchFromSingle(selfServiceApi.get().changePassword(changePasswordEntity))
	}

	override fun mapResponse(response: ChangePasswordEntity): Single<ChangePassword> = Single.just(ChangePasswordMapper.toChangePassword(response))

}
