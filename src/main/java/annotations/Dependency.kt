package annotations

/**
 * Names the library artifact ("group:artifact") that the annotated class depends on.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Dependency(val value: String)
