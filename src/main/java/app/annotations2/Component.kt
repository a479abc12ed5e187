package app.annotations2

/**
 * A qualifier annotation to select a particular injected element.
 */
@javax.inject.Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Component
