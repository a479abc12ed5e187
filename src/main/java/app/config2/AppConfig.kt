/*
 * Configuration contract covering Tag2 registration, an execute that passes the config to a
 * callback and returns its nullable result, a token, recording and active state, initialization,
 * reset, and a nested HTTP response shape.
 */
package app.config2

/**
 * Application-wide configuration interface.
 */
interface AppConfig {
    fun register(tag: Tag2)

    /**
     * Execute an operation on the configuration.
     */
    fun <T> execute(call: (AppConfig) -> T?): T?

    val token: String

    var isRecording: Boolean

    fun isActive(): Boolean

    fun initialize(active: Boolean = false)

    interface Tag2


    interface HttpResponse {

        val url: String

        val body: String?

        val statusCode: Int

        val headers: Map<String, String>

        val retryCount: Int
    }

    fun reset()
}
