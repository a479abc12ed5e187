/*
 * Retrofit interface that requests ClaimSet with OData query parameters and emits the parsed
 * entities once as an RxJava Single.
 */
package app.brimeto.service

import de.torvonia.amg.documentscanner.data.datamodel.BrimeToEntity
import de.torvonia.common.network.odata.ODataCollection

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Single

interface BrimeToService {
    @ODataCollection
    @GET("ClaimSet")
    fun fetchSickReports(
        @Query("\$filter") filter: String,
        @Query("\$expand") expandQuery: String = "ItemSet/DiagnosisSet"
    ): Single<List<BrimeToEntity>>
}
