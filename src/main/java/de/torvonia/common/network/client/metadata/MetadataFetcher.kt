/*
 * Requests the $metadata document for one app id, building the Retrofit-backed API only on first
 * fetch.
 */
package de.torvonia.common.network.client.metadata

import io.reactivex.Completable
import retrofit2.Retrofit

class MetadataFetcher(
    private val appId: String,
    private val retrofit: Lazy<Retrofit>,
) {
    private val api by lazy {
        RetrofitMetadataApi(retrofit.value)
    }

    fun fetchMetadata(): Completable = api.fetchMetadata(appId)
}
