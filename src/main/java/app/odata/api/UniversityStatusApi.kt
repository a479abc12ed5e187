package app.odata.api

import de.torvonia.amg.odata.model.certificates.UniversityCountryStatusListEntity
import de.torvonia.common.network.odata.ODataSingle

import retrofit2.http.GET

import io.reactivex.Single

/**
 * Unlike the list endpoints, this returns one wrapper entity holding all statuses, so it uses
 * ODataSingle.
 */
interface UniversityStatusApi {

    /**
     * Retrieves a [UniversityCountryStatusListEntity] from the backend.
     *
     * @return A [UniversityCountryStatusListEntity] which contains the statuses.
     */
    @GET("AusHochschuleGet")
    @ODataSingle
    fun getUniversityCountryStatuses(): Single<UniversityCountryStatusListEntity>
}
