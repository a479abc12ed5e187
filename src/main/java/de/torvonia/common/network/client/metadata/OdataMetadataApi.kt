/*
 * Retrofit interface for GET /{appId}/$metadata. The leading slash resolves against the host and
 * drops any base path.
 */
package de.torvonia.common.network.client.metadata

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Path

interface OdataMetadataApi {
    @GET("/{appId}/\$metadata")
    fun fetchMetadata(@Path("appId") appId: String): Completable
}
