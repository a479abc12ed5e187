package app.annotations2

/**
 * A qualifier annotation to select a particular injected element.
 */
@aj.d_2
@Retention(AnnotationRetention.RUNTIME)
annotation class Component
