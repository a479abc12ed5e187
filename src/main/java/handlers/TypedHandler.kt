package handlers

/**
 * A handler registered with the SDK for one result type; GalleroSDK.getTypedHandler finds it by
 * [type].
 */
interface TypedHandler<T> {
    val type: Class<T>
}
