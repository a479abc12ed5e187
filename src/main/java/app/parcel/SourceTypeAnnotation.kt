/*
 * Type-use marker that the compiler discards; it never reaches the binaries.
 */
package app.parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeAnnotation
