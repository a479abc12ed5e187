package app.network.interceptor

import androidx.annotation.CheckResult
import com.squareup.moshi.Moshi
import de.torvonia.common.network.client.error.ResponseError
import de.torvonia.common.network.client.error.ResponseErrorEntity
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Parses received body string, creates error entity model and retrieve nested error entity from
 * it. This method will return `null` in case of internal errors (e.g. body deserialization error).
 *
 * @param[moshi] deserializing adapter for parsing error body
 */
fun Response.parseErrorEntity(moshi: Moshi): ResponseErrorEntity? {
    return runCatching {
        val responseBody = readBodyString()
        val errorResponse = responseBody?.run {
            val adapter = moshi.adapter(ResponseError::class.java)
            adapter.fromJson(this)
        }
        errorResponse?.error
    }
        .onFailure { error -> Timber.e(error) }
        .getOrNull()
}

/**
 * Adds new header or replace existing header by its name.
 *
 * @param[pairs] header name and value pairs
 * @return request [Request] with new headers
 */
@CheckResult
fun Request.addHeaders(vararg pairs: Pair<String, String>): Request {
    return newBuilder()
        .run {
            pairs.forEach { pair -> header(pair.first, pair.second) }
            build()
        }
}

fun Response.readBodyString(): String? {
    return runCatching {
        val source = body?.source()?.apply {
            request(Long.MAX_VALUE)
        }
        source?.buffer?.clone()?.readUtf8()
    }
        .onFailure { error -> Timber.e(error) }
        .getOrNull()
}
