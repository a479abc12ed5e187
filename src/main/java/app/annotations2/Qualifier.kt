package app.annotations2

/**
 * The annotation that indicates elements that can be used to select a particular implementation
 * from multiple injectables with the common base class/interface of the interface.
 */
@javax.inject.Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Qualifier
