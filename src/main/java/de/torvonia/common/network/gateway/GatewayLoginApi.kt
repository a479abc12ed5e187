/*
 * Retrofit declaration of the gateway login call. GatewayConnector passes its service name, with
 * any ".mock" removed, as the applicationId path segment.
 */
package de.torvonia.common.network.gateway

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface GatewayLoginApi {

    @POST("/adapter/login/{applicationId}/")
    fun login(
        @Path("applicationId") applicationId: String,
        @Header("Authorization") authorization: String,
        @Body request: GatewayRegistrationRequestEntity
    ): Single<GatewayJwtTokenResponse>
}
