/*
 * Declares the two Retrofit GET calls of the bundle service: datas returns the bundle archive and
 * configs returns its config JSON. Both take the same path and query parameters, with the version
 * passed as a string. Each returns the raw ResponseBody, which the caller reads itself.
 */
package de.torvonia.common.bundle.download

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BundleEndpoint {

    @GET("/bundles/{appPackageName}/v1/datas")
    fun getData(
        @Path("appPackageName") appPackageName: String,
        @Query("a") applicationId: String,
        @Query("r") bundleName: String,
        @Query("v") version: String,
        @Query("d") develop: String
    ): Single<ResponseBody>

    @GET("/bundles/{appPackageName}/v1/configs")
    fun getConfigs(
        @Path("appPackageName") appPackageName: String,
        @Query("a") applicationId: String,
        @Query("r") bundleName: String,
        @Query("v") version: String,
        @Query("d") develop: String
    ): Single<ResponseBody>
}
