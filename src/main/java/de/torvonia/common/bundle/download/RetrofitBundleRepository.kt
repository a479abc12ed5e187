/*
 * Implements BundleRepository over the Retrofit BundleEndpoint, filling every request from
 * BundleDownloadConfig and sending the integer version in the form "3.0". Both fetches pass
 * through mapErrorResponse, which turns HTTP errors into this class's own exceptions before the
 * caller sees them. Successful bodies become either a byte stream or a config parsed with Moshi.
 */
package de.torvonia.common.bundle.download

import com.squareup.moshi.Moshi
import config.BundleConfigJson
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.InputStream

class RetrofitBundleRepository(
    jsonRetrofit: Retrofit,
    private val moshi: Moshi,
    private val bundlesDownloadConfig: BundleDownloadConfig
) : BundleRepository {

    object BundleNotAvailableException : RuntimeException()
    class NoActiveBundleException : RuntimeException()

    private var bundleEndpoint: BundleEndpoint = jsonRetrofit.create(BundleEndpoint::class.java)

    companion object {
        private const val NOT_FOUND_STATUS = 404
        private const val UNAUTHORIZED_STATUS = 401
        private const val NO_ACTIVE_BUNDLE_MESSAGE = "No active bundle found"
    }

    /**
     * Reads the error body as text. A match is a 404 whose body contains the message.
     */
    private fun matchesNoActiveBundleError(error: Throwable): Boolean {
        if (error is HttpException && error.code() == NOT_FOUND_STATUS) {
            if (error.response()?.errorBody()?.string()?.contains(NO_ACTIVE_BUNDLE_MESSAGE) == true) {
                return true
            }
        }
        return false
    }

    private fun matchesNotFoundOrUnauthorized(error: Throwable): Boolean {
        if (error is HttpException) {
            if (error.code() == NOT_FOUND_STATUS || error.code() == UNAUTHORIZED_STATUS) {
                return true
            }
        }
        return false
    }

    /**
     * The message check runs first, so a 404 carrying the message yields
     * BundleNotAvailableException. Any other 404, or a 401, yields NoActiveBundleException, which
     * BundleManager retries once. All other errors pass through unchanged.
     */
    private fun mapErrorResponse(single: Single<ResponseBody>): Single<ResponseBody> {
        return single.onErrorResumeNext { error ->
            when {
                matchesNoActiveBundleError(error) -> Single.error(BundleNotAvailableException)
                matchesNotFoundOrUnauthorized(error) -> Single.error(NoActiveBundleException())
                else -> Single.error(error)
            }
        }
    }

    private fun parseConfig(
        responseBody: ResponseBody,
        configJsonClass: Class<out BundleConfigJson>
    ): BundleConfigJson {
        // requireNotNull makes a JSON body of null fail with IllegalArgumentException instead of
        // returning null.
        return requireNotNull(moshi.adapter(configJsonClass).fromJson(responseBody.string()))
    }

    override fun fetchBundleStream(bundleName: String, version: Int): Single<InputStream> {
        val single = mapErrorResponse(
            bundleEndpoint.getData(
                bundlesDownloadConfig.appPackageName,
                bundlesDownloadConfig.applicationId,
                bundleName,
                "$version.0",
                bundlesDownloadConfig.developFlag
            )
        )
        // The result is the response body's own byte stream, which the subscriber reads later.
        return single.map<InputStream> { it.byteStream() }
    }

    override fun fetchConfig(bundleName: String, version: Int, configJsonClass: Class<out BundleConfigJson>): Single<out BundleConfigJson> {
        val single = mapErrorResponse(
            bundleEndpoint.getConfigs(
                bundlesDownloadConfig.appPackageName,
                bundlesDownloadConfig.applicationId,
                bundleName,
                "$version.0",
                bundlesDownloadConfig.developFlag
            )
        )
        return single.map<BundleConfigJson> { parseConfig(it, configJsonClass) }
    }
}
