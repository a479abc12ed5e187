package app.annotations2

/**
 * A scope annotation for injected elements.
 */
@aj.e_2
@Retention(AnnotationRetention.RUNTIME)
annotation class Injectable
