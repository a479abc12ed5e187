package annotations

/**
 * Marks a class that implements Parcelable by hand, with its own creator.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ParcelableType
