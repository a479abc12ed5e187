/*
 * Wraps a Retrofit-generated OdataMetadataApi and passes every call through to it. The secondary
 * constructor creates that proxy from a Retrofit instance.
 */
package de.torvonia.common.network.client.metadata

import io.reactivex.Completable
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class RetrofitMetadataApi(
    private val api: OdataMetadataApi,
) : OdataMetadataApi {
    constructor(retrofit: Retrofit) : this(retrofit.create(OdataMetadataApi::class.java))

    @GET("/{appId}/\$metadata")
    override fun fetchMetadata(@Path("appId") appId: String): Completable = api.fetchMetadata(appId)
}
