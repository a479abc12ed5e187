/*
 * Requests the registration web-ID link from the self-service API and turns the answer into a
 * RegistrationWebIdUrl holding the active method, the link and a status message; findWebIdUrl
 * starts the request through fetchFromSingle and mapResponse does the conversion.
 */
package de.torvonia.amg.repositories.selfservice.videoident

import javax.inject.Singleton
import javax.inject.Inject
import de.torvonia.amg.odata.model.videoident.RegistrationWebIdUrlEntity
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import app.registration.RegistrationWebIdUrl
import io.reactivex.Single

@Singleton
class RegistrationWebIdUrlRepository @Inject constructor() :
    BaseRepository<RegistrationWebIdUrl, RegistrationWebIdUrlEntity>() {


    /**
     * The method and link are copied as they are; only the status is converted, through
     * toStatusMessage.
     */
    override fun mapResponse(response: RegistrationWebIdUrlEntity): Single<RegistrationWebIdUrl> {
        return Single.just(
            RegistrationWebIdUrl(
                response.ogsActiveMethod,
                response.link,
                response.statusMessage.toStatusMessage()
            )
        )
    }

    fun findWebIdUrl(): Single<RegistrationWebIdUrl> {

        return fetchFromSingle(selfServiceApi.get().getRegistrationWebIdUrls().firstOf())

    }

}
