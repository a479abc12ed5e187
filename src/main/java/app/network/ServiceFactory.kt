package app.network

/**
 * Factory to create services of type [T].
 */
public interface ServiceFactory {
    /**
     * Returns an instance of T built for the given class token.
     */
    public fun <T> createService(clazz: Class<T>): T

}
