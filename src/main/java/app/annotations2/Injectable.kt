package app.annotations2

/**
 * A scope annotation for injected elements.
 */
@javax.inject.Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Injectable
