/*
 * Reports a server time to the self-service API as an event of type EVENT_TYPE_ID. The response is
 * mapped to a placeholder Any and then dropped, so callers only learn whether the submit completed
 * or failed.
 */
package de.torvonia.amg.repositories.selfservice.events

import de.torvonia.amg.odata.model.events.EventsEntity
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.time.ZonedDateTime

class EventRepository : BaseRepository<Any, EventsEntity>() {

    override fun mapResponse(response: EventsEntity): Single<Any> {
        return Single.just(Any())
    }

    fun sendServerTime(currentServerTime: ZonedDateTime): Completable {
        val api = selfServiceApi.get()
        return fetchFromSingle(api.submitEvent(EventsEntity(EVENT_TYPE_ID, currentServerTime))).ignoreElement()
    }

    companion object {
        private const val EVENT_TYPE_ID = 1
    }
}
