/*
 * Wraps a Retrofit-generated SessionApi and forwards each call to it unchanged.
 */
package de.torvonia.common.network.kobilsession

import de.torvonia.common.network.odata.ODataSingle
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class SessionApiClient(private val api: SessionApi) : SessionApi {
    /**
     * Lets callers pass a Retrofit instance; the interface proxy is created here once per client.
     */
    constructor(retrofit: Retrofit) : this(retrofit.create(SessionApi::class.java))

    @ODataSingle
    @POST("SessionIdSet")
    override fun createSessionId(@Body sessionIdEntity: SessionIdEntity): Single<SessionIdEntity> {
        return api.createSessionId(sessionIdEntity)
    }
}
