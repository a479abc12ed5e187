/*
 * Class marker kept in compiled binaries but not visible to reflection.
 */
package app.parcel

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassAnnotation
