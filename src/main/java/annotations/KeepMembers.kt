package annotations

/**
 * Marks a class whose members are kept under their names (as shrinkers are told to), for callers
 * that reach them by name.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepMembers
