/*
 * Retrofit endpoint that POSTs a session ID entity to SessionIdSet and emits the server's reply
 * entity.
 */
package de.torvonia.common.network.kobilsession

import de.torvonia.common.network.odata.ODataSingle
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionApi {
    @ODataSingle
    @POST("SessionIdSet")
    fun createSessionId(@Body sessionIdEntity: SessionIdEntity): Single<SessionIdEntity>
}
