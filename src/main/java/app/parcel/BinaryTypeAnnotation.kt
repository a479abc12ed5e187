/*
 * Type-use marker kept in compiled binaries but invisible to reflection.
 */
package app.parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryTypeAnnotation
