package experimental

/**
 * An API marked with [ExperimentalApi] is subject to incompatible changes. Any usage of this API must be explicitly acknowledged.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
)
/**
 * Unacknowledged use gives a compiler warning, not an error, because of the WARNING level.
 */
annotation class ExperimentalApi
