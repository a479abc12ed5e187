/*
 * Forwards every GatewayLoginApi call to an implementation, by default one that Retrofit creates.
 */
package de.torvonia.common.network.gateway

import retrofit2.Retrofit

class GatewayLoginApiDelegate(
    private val api: GatewayLoginApi
): GatewayLoginApi by api
{
    constructor(retrofit: Retrofit) : this(retrofit.create(GatewayLoginApi::class.java))
}
