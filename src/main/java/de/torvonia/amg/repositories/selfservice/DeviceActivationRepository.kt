/*
 * Requests a device code from the self-service API and turns the returned status into the channel
 * the code will be delivered by, or into an error. fetchDeliveryMethod sends the request through
 * fetchFromSingle, and mapResponse picks the result from the status type, number and id.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.network.odata.model.StatusEntity
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class DeviceActivationRepository @Inject constructor() :
    BaseRepository<DeviceActivationRepository.DeliveryMethod, StatusEntity>() {

    override fun mapResponse(response: StatusEntity): Single<DeliveryMethod> =
        when (response.type) {
            StatusEntity.StatusType.SUCCESS -> {
                // Only a success with number "018" and id "/GKV/OG43" together yields
                // DELIVERY_METHOD_OGS. Any other success, such as number "018" with a different
                // id, yields DELIVERY_METHOD_MAIL.
                when {
                    (response.number == "018" && response.id == "/GKV/OG43") ->
                        Single.just(DeliveryMethod.DELIVERY_METHOD_OGS)
                    else -> Single.just(DeliveryMethod.DELIVERY_METHOD_MAIL)
                }
            }
            else -> {
                // Any non-success type fails the Single with a DeviceActivationException, and
                // callers can read the status from its statusMessage.
                Single.error(DeviceActivationException(response.toStatusMessage()))
            }
        }

    /**
     * doOnError only logs; the error still reaches the subscriber.
     */
    fun fetchDeliveryMethod(): Single<DeliveryMethod> =
        fetchFromSingle(selfServiceApi.get().createDeviceCode())
            .doOnError { AppLogger.d { "Device activation request failed with message: ${it.message}" } }

    class DeviceActivationException(val statusMessage: StatusMessage) : RepositoryException(statusMessage.message)

    enum class DeliveryMethod {
        DELIVERY_METHOD_OGS,
        DELIVERY_METHOD_MAIL
    }
}
