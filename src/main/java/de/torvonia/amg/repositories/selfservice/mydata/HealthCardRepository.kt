/*
 * Reads and writes the user's health card, converting between the backend entity, which holds the
 * image as Base64 text, and the HealthCard form object, which holds it as raw bytes. getHealthCard
 * returns the cached card when one is present. Otherwise fetchHealthCard requests the card list
 * with the messages relation expanded and passes it through firstOf and fetchFromSingle.
 * createHealthCard builds an entity from a HealthCard and sends it through updateHealthCard.
 * mapResponse is the conversion hook given to BaseRepository for both paths.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import android.util.Base64
import de.torvonia.amg.odata.model.healtchcard.HealthCardEntity
import de.torvonia.amg.odata.model.healtchcard.HealthCardMessagesEntity
import de.torvonia.amg.repositories.BaseRepository
import app.form.HealthCard
import app.form.HealthCardMessage
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class HealthCardRepository @Inject constructor() :
    BaseRepository<HealthCard, HealthCardEntity>(cacheValues = true, observeDataChanges = true) {

    override fun mapResponse(response: HealthCardEntity): Single<HealthCard> {
        val healthCard = response.run {
            HealthCard(
                welreniaId,
                reasonId,
                reasonType,
                imageSize,
                imageName,
                image?.let { Base64.decode(it, Base64.DEFAULT) },
                insuranceNumber,
                welreniaNumber,
                firstname,
                lastname,
                birthday,
                creationDate,
                isCardAllowed,
                healthCardMessages = messages?.map { it.toMessage() } ?: listOf()
            )
        }
        return Single.just(healthCard)
    }

    /**
     * Copies id, position and text one to one, and is used only for the messages read in
     * mapResponse.
     */
    private fun HealthCardMessagesEntity.toMessage(): HealthCardMessage {
        return HealthCardMessage(
            welreniaId,
            position,
            text
        )
    }

    fun fetchHealthCard(): Single<HealthCard> {
        return selfServiceApi.get()
            .getHealthCards(hashMapOf(HEALTH_CARD_EXPAND))
            .firstOf()
            .fetchFromSingle()
    }

    /**
     * This reverses mapResponse, so image bytes are encoded back to Base64 text. Base64.DEFAULT
     * wraps long output with line breaks. The request's own messages are not sent. One message
     * entity with only welreniaIdValue set, and null position and text, goes out instead.
     */
    fun createHealthCard(request: HealthCard): Single<HealthCard> {
        val updateHealthCard = selfServiceApi.get()
            .updateHealthCard(
                HealthCardEntity(
                    request.welreniaId,
                    request.reasonId,
                    request.reasonType,
                    request.imageSize,
                    request.imageName,
                    request.image?.let { Base64.encodeToString(it, Base64.DEFAULT) },
                    request.insuranceNumber,
                    request.welreniaNumber,
                    request.firstname,
                    request.lastname,
                    request.birthday,
                    request.creationDate,
                    request.isCardAllowed,
                    listOf(
                        HealthCardMessagesEntity(
                            welreniaId = request.welreniaId,
                            position = null,
                            text = null
                        )
                    )
                )
            )
        return updateHealthCard.fetchFromSingle()
    }

    fun getHealthCard(): Single<HealthCard> {
        // Once a value is cached, this does not call the backend again, so a changed card is seen
        // only after the base repository's cached value changes.
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchHealthCard()
        }
    }

    companion object {

        /**
         * The OData $expand option asks the service to return the named related entity inline with
         * each card.
         */
        private val HEALTH_CARD_EXPAND: Pair<String, String> = "\$expand" to "egkToNachricht"
    }
}
