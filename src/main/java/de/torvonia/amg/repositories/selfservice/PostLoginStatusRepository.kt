/*
 * Fetches the post-login status for one user name and maps the entity into a StatusSet.
 * fetchStatus sends the user name as a plain string to the API and returns the mapped result.
 */
package de.torvonia.amg.repositories.selfservice

import app.credentials.Username
import de.torvonia.amg.odata.model.PostLoginEntity
import de.torvonia.amg.odatamodel.model.StatusSet
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class PostLoginStatusRepository
    : BaseRepository<StatusSet, PostLoginEntity>() {

    // Entity and model names differ (ogsActiv to ogsActive, hasPasswordQuestion to
    // hasSecurityQuestion), so both sides must be kept in step when a field changes.
    override fun mapResponse(response: PostLoginEntity) =
        Single.just(StatusSet(
            username = response.username,
            hasRegtan = response.hasRegtan,
            ogsActive = response.ogsActiv,
            ogsActiveMethod = response.ogsActiveMethod,
            hasDeviceCode = response.hasDeviceCode,
            hasSecurityQuestion = response.hasPasswordQuestion,
            regionId = response.regionId
        ))

    fun fetchStatus(userName: Username): Single<StatusSet> {
        return selfServiceApi.get().getPostLoginStatus(userName.asString()).fetchFromSingle()
    }

}
