package testing

/**
 * Marks a class that tests may subclass or mock (the all-open compiler plug-in opens it there); in
 * the app build it has no effect.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
