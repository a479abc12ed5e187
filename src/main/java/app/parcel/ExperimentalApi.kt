/*
 * Property marker that the compiler discards; it never reaches the binaries.
 */
package app.parcel

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class ExperimentalApi
